/*
 * Converts bag and wish list data between three shapes: API transaction objects exchanged with the
 * server, local transaction records, and ProductItem values built from API basket and wish list
 * items. All methods are static and hold no state. Each public list method loops over a per-item
 * helper and keeps the input order. Turning API transactions back into local ones looks up the
 * stored ProductItem by SKU through the given DAO, and drops any transaction whose SKU has no
 * stored item. Turning API items into local transactions always records them as ADD actions.
 */
package com.dranelix.android.base.core.rx.observable.api.pojo.product;

import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.persistence.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.persistence.database.ormlite.models.ProductItemPrice;
import com.dranelix.persistence.database.ormlite.pojo.LocalBagTransaction;
import com.dranelix.persistence.database.ormlite.pojo.LocalWishListTransaction;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.bag.pojo.BagTransactionResult;
import com.dranelix.api.client.bag.pojo.BasketItem;
import com.dranelix.api.client.bag.pojo.BasketTransaction;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.pojo.product.BrandDesigner;
import com.dranelix.api.client.wishlist.pojo.WishListItem;
import com.dranelix.api.client.wishlist.pojo.WishListTransaction;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductTransactionConverter {

    /**
     * Quantity applied to items found by SKU lookup and to every wish list item. Bag items built
     * from the API keep the quantity the API reports instead.
     */
    private static final int DEFAULT_QUANTITY = 1;

    // Local to API methods

    public static List<BasketTransaction> fromLocalBagTransactions(
            final List<LocalBagTransaction> localBagTransactions) {
        // The output has exactly one entry per input, in the same order. A null input list throws
        // NullPointerException at size().
        List<BasketTransaction> basketTransactionList = new ArrayList<>(localBagTransactions.size());
        for (final LocalBagTransaction localBagTransaction : localBagTransactions) {
            basketTransactionList.add(fromLocalBagTransaction(localBagTransaction));
        }

        return basketTransactionList;
    }

    private static BasketTransaction fromLocalBagTransaction(
            final LocalBagTransaction localBagTransaction) {
        BasketTransaction basketTransaction = new BasketTransaction();
        basketTransaction.setAction(localBagTransaction.getAction());
        // This assumes the local transaction holds an item. The SKU and SKU group come from that
        // item, not from the transaction's own sku field.
        basketTransaction.setSku(localBagTransaction.getItem().getSku());
        // A null voucher id becomes an empty string, so the outgoing transaction never carries a
        // null voucher.
        basketTransaction.setVoucherId(localBagTransaction.getVoucherId() != null ? localBagTransaction.getVoucherId() : "");
        basketTransaction.setSkusGroup(localBagTransaction.getItem().getSkusGroup());

        return basketTransaction;
    }

    public static List<WishListTransaction> fromLocalWishListTransactions(
            final List<LocalWishListTransaction> localWishListTransactions) {
        List<WishListTransaction> wishListTransactionList = new ArrayList<>(localWishListTransactions.size());
        for (final LocalWishListTransaction localWishListTransaction : localWishListTransactions) {
            wishListTransactionList.add(fromLocalWishListTransaction(localWishListTransaction));
        }

        return wishListTransactionList;
    }

    private static WishListTransaction fromLocalWishListTransaction(
            final LocalWishListTransaction localWishListTransaction) {
        WishListTransaction wishListTransaction = new WishListTransaction();
        wishListTransaction.setAction(localWishListTransaction.getAction());
        wishListTransaction.setSku(localWishListTransaction.getItem().getSku());
        // Unlike the bag conversion, no voucher or SKU group is sent. The item id comes from the
        // transaction itself, not from its item.
        wishListTransaction.setItemId(localWishListTransaction.getItemId());

        return wishListTransaction;
    }

    // API to Local methods

    public static List<LocalBagTransaction> fromBagTransactions(
            final LocalBagTransactionDao localBagTransactionDao,
            final List<BasketTransaction> basketTransactions) {
        // The result can be shorter than the input. For example, three transactions where one SKU
        // has no stored item give two local transactions.
        ArrayList<LocalBagTransaction> localBagTransactions = new ArrayList<>(basketTransactions.size());
        for (final BasketTransaction basketTransaction : basketTransactions) {
            LocalBagTransaction localBagTransaction =
                    fromBagTransaction(localBagTransactionDao, basketTransaction);
            if (localBagTransaction != null) {
                localBagTransactions.add(localBagTransaction);
            }
        }

        return localBagTransactions;
    }

    private static LocalBagTransaction fromBagTransaction(
            final LocalBagTransactionDao localBagTransactionDao,
            final BasketTransaction basketTransaction) {
        // The ProductItem returned by the DAO is reused and changed below rather than copied. A
        // null result means the SKU is not stored locally, and the caller drops the transaction.
        ProductItem item = localBagTransactionDao.getItem(basketTransaction.getSku());
        if (item == null) {
            return null;
        }

        final LocalBagTransaction localBagTransaction = new LocalBagTransaction();
        // The quantity is reset to 1, and the server's SKU group replaces the stored one on that
        // same object.
        item.setQuantity(DEFAULT_QUANTITY);
        item.setSkusGroup(basketTransaction.getSkusGroup());
        localBagTransaction.setItem(item);
        localBagTransaction.setResult(basketTransaction.getResult());
        localBagTransaction.setAction(basketTransaction.getAction());
        localBagTransaction.setSku(basketTransaction.getSku());
        localBagTransaction.setVoucherId(basketTransaction.getVoucherId() != null ? basketTransaction.getVoucherId() : "");
        // The creation date is the time of conversion, not any time reported by the server.
        localBagTransaction.setCreationDate(new Date());

        return localBagTransaction;
    }

    public static List<LocalWishListTransaction> fromWishListTransactions(
            final LocalWishListTransactionDao localWishListTransactionDao,
            final List<WishListTransaction> wishListTransactions) {
        // Unlike fromBagTransactions, a null list is accepted here and yields an empty list.
        ArrayList<LocalWishListTransaction> localWishListTransactions = new ArrayList<>(wishListTransactions != null
                ? wishListTransactions.size()
                : 0);
        if (wishListTransactions != null && !wishListTransactions.isEmpty()) {
            for (final WishListTransaction wishListTransaction : wishListTransactions) {
                LocalWishListTransaction localWishListTransaction =
                        fromWishListTransaction(localWishListTransactionDao, wishListTransaction);
                if (localWishListTransaction != null) {
                    localWishListTransactions.add(localWishListTransaction);
                }
            }
        }

        return localWishListTransactions;
    }

    private static LocalWishListTransaction fromWishListTransaction(
            final LocalWishListTransactionDao localWishListTransactionDao,
            final WishListTransaction wishListTransaction) {
        // Same SKU lookup as the bag case. The stored item keeps its SKU group, and a missing item
        // yields null, which the caller skips.
        ProductItem item = localWishListTransactionDao.getItem(wishListTransaction.getSku());
        LocalWishListTransaction localWishListTransaction = null;
        if (item != null) {
            localWishListTransaction = new LocalWishListTransaction();
            item.setQuantity(DEFAULT_QUANTITY);
            localWishListTransaction.setItem(item);
            localWishListTransaction.setResult(wishListTransaction.getResult());
            localWishListTransaction.setAction(wishListTransaction.getAction());
            localWishListTransaction.setSku(wishListTransaction.getSku());
            localWishListTransaction.setCreationDate(new Date());
        }

        return localWishListTransaction;
    }

    // Product to local
    public static List<LocalBagTransaction> fromBagItems(
            final List<BasketItem> basketItems,
            final String currencyIso) {
        // Each server basket item becomes an ADD with result PRODUCT_ADDED, so the list describes
        // already-applied additions. No creation date or voucher id is set here, unlike
        // fromBagTransaction.
        final List<LocalBagTransaction> localBagTransactions = new ArrayList<>(basketItems.size());
        for (final BasketItem basketItem : basketItems) {
            ProductItem item = fromBagItem(basketItem, currencyIso);
            LocalBagTransaction localBagTransaction = new LocalBagTransaction();
            localBagTransaction.setItem(item);
            localBagTransaction.setAction(BagTransactionAction.ADD);
            localBagTransaction.setResult(BagTransactionResult.PRODUCT_ADDED);
            // The SKU comes from the converted item, which copies it from the basket item.
            localBagTransaction.setSku(item.getSku());
            localBagTransactions.add(localBagTransaction);
        }

        return localBagTransactions;
    }

    public static ProductItem fromBagItem(
            final BasketItem basketItem,
            final String currencyIso) {
        ProductItem productItem = new ProductItem();
        // Summary fields are copied only when summaries exist. Without them the item gets no name,
        // designer, price, images, badges or visibility flags.
        if (basketItem.getSummaries() != null) {
            productItem.setName(basketItem.getSummaries().getName());
            productItem.setOnSale(basketItem.getSummaries().isOnSale());
            BrandDesigner brandDesigner = basketItem.getSummaries().getBrandDesigner();
            // Without a brand designer, the designer name is left as the ProductItem default. The
            // wish list path sets an empty string instead.
            if (brandDesigner != null) {
                productItem.setDesignerName(brandDesigner.getName());
            }
            productItem.setProductId(basketItem.getSummaries().getProductId());
            productItem.setImages(basketItem.getSummaries().getImages());
            productItem.setPrice(ProductItemPrice.from(basketItem.getSummaries().getPrice()));
            List<Badge> badges = basketItem.getSummaries().getBadges();
            if (badges != null) {
                // The badges are copied into a new ArrayList rather than sharing the API object's
                // list.
                productItem.setBadges(new ArrayList<>(badges));
            }
            productItem.setVisible(basketItem.getSummaries().isVisible());
            productItem.setEipVisible(basketItem.getSummaries().isEIPVisible());
        }
        // For vouchers, the price currency is replaced with the caller's currencyIso. This relies
        // on getPrice() returning a price object, which the summaries block above provides.
        if (basketItem.isVoucher()) {
            productItem.setIsVoucher(basketItem.isVoucher());
            productItem.getPrice().setCurrency(currencyIso);
            productItem.setVoucherInfo(basketItem.getVoucherInfo());
        }
        productItem.setType(ProductItem.ItemType.BAG);
        productItem.setDisplaySize(basketItem.getDisplaySize());
        // Bag items keep the API quantity here, not DEFAULT_QUANTITY.
        productItem.setQuantity(basketItem.getQuantity());
        productItem.setSku(basketItem.getSku());
        productItem.setBasketSetIds(basketItem.getBasketSetIds());
        // Items built from the server basket are marked SYNCED.
        productItem.setState(ProductItem.State.SYNCED);

        return productItem;
    }

    public static List<LocalWishListTransaction> fromWishListItems(
            final List<WishListItem> wishListItems, final boolean remoteItems) {
        // remoteItems sets both the result and, through fromWishListItem, the item state. True
        // gives PRODUCT_ADDED with SYNCED. False leaves the result unset and gives PENDING.
        final List<LocalWishListTransaction> localWishListTransactions = new ArrayList<>(wishListItems.size());
        for (final WishListItem wishListItem : wishListItems) {
            ProductItem item = fromWishListItem(wishListItem, remoteItems);
            LocalWishListTransaction localWishListTransaction = new LocalWishListTransaction();
            localWishListTransaction.setItem(item);
            localWishListTransaction.setAction(WishListTransactionAction.ADD);
            if (remoteItems) {
                localWishListTransaction.setResult(WishListTransactionResult.PRODUCT_ADDED);
            }
            // The item id is stored on the transaction here and on the item inside
            // fromWishListItem.
            localWishListTransaction.setItemId(wishListItem.getItemId());
            localWishListTransaction.setSku(item.getSku());
            localWishListTransactions.add(localWishListTransaction);
        }

        return localWishListTransactions;
    }

    private static ProductItem fromWishListItem(
            final WishListItem wishItem, final boolean remoteItems) {
        ProductItem productItem = new ProductItem();
        if (wishItem.getSummaries() != null) {
            productItem.setName(wishItem.getSummaries().getName());
            productItem.setOnSale(wishItem.getSummaries().isOnSale());
            // A missing brand designer gives an empty designer name, whereas the bag path leaves
            // it unset.
            productItem.setDesignerName(wishItem.getSummaries().getBrandDesigner() != null
                    ? wishItem.getSummaries().getBrandDesigner().getName()
                    : "");
            productItem.setProductId(wishItem.getSummaries().getProductId());
            productItem.setImages(wishItem.getSummaries().getImages());
            productItem.setPrice(ProductItemPrice.from(wishItem.getSummaries().getPrice()));
            List<Badge> badges = wishItem.getSummaries().getBadges();
            if (badges != null) {
                productItem.setBadges(new ArrayList<>(badges));
            }
            productItem.setVisible(wishItem.getSummaries().isVisible());
            productItem.setEipVisible(wishItem.getSummaries().isEIPVisible());
            // Regions are copied only on the wish list path, and only when summaries exist.
            productItem.setRegions(wishItem.getRegions());
        }
        productItem.setType(ProductItem.ItemType.WISH_LIST);
        productItem.setItemId(wishItem.getItemId());
        productItem.setDisplaySize(wishItem.getDisplaySize());
        productItem.setSku(wishItem.getSku());
        // The quantity is always 1 for wish list items, whatever the input holds.
        productItem.setQuantity(DEFAULT_QUANTITY);
        productItem.setStockLevel(wishItem.getStockLevel());
        productItem.setAddedAt(wishItem.getAddedAt());
        // Remote items come from the server and count as synced. Local ones stay PENDING until a
        // later step changes their state.
        if (remoteItems) {
            productItem.setState(ProductItem.State.SYNCED);
        } else {
            productItem.setState(ProductItem.State.PENDING);
        }

        return productItem;
    }

    /**
     * Single-item public entry point that treats the item as remote, so the result is always
     * SYNCED.
     */
    public static ProductItem fromWishListItem(final WishListItem wishListItem) {
        return fromWishListItem(wishListItem, true);
    }
}
