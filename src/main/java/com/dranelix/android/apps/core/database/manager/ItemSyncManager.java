/*
 * Turns bag and wish-list sync responses, or locally recorded transactions when the user is logged
 * out, into Product snapshots. Local changes are stored as transaction rows through two DAOs.
 * processBag and processWishList read or sync those rows, fold them into one ProductItem per SKU
 * with aggregateBag or aggregateWishList, and collect failed server transactions. Bag processing
 * also writes three settings as side effects (item count, total price and last-synced date);
 * clearBag drops these along with the bag rows. Most methods are synchronized on the instance, so
 * sync steps from different threads run one at a time.
 */
package com.dranelix.android.apps.core.database.manager;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.android.apps.core.database.ormlite.pojo.LocalBagTransaction;
import com.dranelix.android.apps.core.database.ormlite.pojo.LocalWishListTransaction;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting.BagTotalPrice;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.LoggedOutBasketSync;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItemPrice;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductTransactionConverter;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.L;
import com.dranelix.android.apps.utils.L.LogType;
import com.dranelix.android.apps.utils.ProductUtils;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.bag.pojo.BagTransactionResult;
import com.dranelix.api.client.bag.pojo.BasketItem;
import com.dranelix.api.client.bag.pojo.BasketSync;
import com.dranelix.api.client.lad.pojo.product.BrandDesigner;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.wishlist.pojo.WishListError;
import com.dranelix.api.client.wishlist.pojo.WishListItem;
import com.dranelix.api.client.wishlist.pojo.WishListSync;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ItemSyncManager {

    private final LocalBagTransactionDao bagTransactionDao;

    private final LocalWishListTransactionDao wishListTransactionDao;

    private final BagCountAppSetting bagCountAppSetting;

    private final BagTotalPriceAppSetting bagTotalPriceAppSetting;

    private final BagLastSyncedAppSetting bagLastSyncedAppSetting;

    private final CountryOldAppSetting countryOldAppSetting;

    /**
     * Read from the app resources each time an instance is built, so NapApplication must already
     * be available; when true, processBag expands each bag line into one row per unit.
     */
    private final boolean showSkuQuantityAsMultipleRows = NapApplication.getInstance().getResources().getBoolean(R.bool.show_sku_quantity_as_multiple_rows);

    /**
     * Used both as the quantity assumed when an item has none and as the per-row quantity after
     * expansion in multiply.
     */
    private static final int DEFAULT_QUANTITY = 1;

    @Inject
    public ItemSyncManager(
            LocalBagTransactionDao bagTransactionDao,
            LocalWishListTransactionDao wishListTransactionDao,
            BagCountAppSetting bagCountAppSetting,
            BagTotalPriceAppSetting bagTotalPriceAppSetting,
            BagLastSyncedAppSetting bagLastSyncedAppSetting,
            CountryOldAppSetting countryOldAppSetting) {
        this.bagTransactionDao = bagTransactionDao;
        this.wishListTransactionDao = wishListTransactionDao;
        this.bagCountAppSetting = bagCountAppSetting;
        this.bagTotalPriceAppSetting = bagTotalPriceAppSetting;
        this.bagLastSyncedAppSetting = bagLastSyncedAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
    }

    public Boolean addBagTransaction(BagTransactionAction action,
                                     ProductItem productItem,
                                     ProductItem relatedProduct
    ) {
        return bagTransactionDao.addTransaction(action, productItem, relatedProduct);
    }

    public Boolean addWishListTransaction(WishListTransactionAction action, ProductItem item) {
        return wishListTransactionDao.addTransaction(action, item);
    }

    /**
     * With onlyUnfinished, returns the rows that have no stored result, oldest first; otherwise it
     * returns every row, newest first. A database error is logged and yields an empty mutable list
     * rather than null.
     */
    public synchronized List<LocalBagTransaction> getBagTransactions(boolean onlyUnfinished) {
        List<LocalBagTransaction> bagTransactionList;
        try {
            if (onlyUnfinished) {
                bagTransactionList = bagTransactionDao.queryBuilder()
                        .orderBy("creation_date", true)
                        .where()
                        .isNull("result")
                        .query();
                L.d(LogType.SYNC, this, "Getting local pending bag transactions, " + bagTransactionList);
            } else {
                bagTransactionList = bagTransactionDao.queryBuilder()
                        .orderBy("creation_date", false)
                        .query();
                L.d(LogType.SYNC, this, "Getting all bag transactions, " + bagTransactionList);
            }
        } catch (SQLException e) {
            L.e(this, e, "Could not load bag transactions from DB");
            bagTransactionList = new ArrayList<>();
        }

        return bagTransactionList;
    }

    /**
     * Same query rules and error fallback as getBagTransactions, applied to the wish-list table.
     */
    public synchronized List<LocalWishListTransaction> getWishListTransactions(boolean onlyUnfinished) {
        List<LocalWishListTransaction> wishListTransactionList;
        try {
            if (onlyUnfinished) {
                wishListTransactionList = wishListTransactionDao.queryBuilder()
                        .orderBy("creation_date", true)
                        .where()
                        .isNull("result")
                        .query();
                L.d(LogType.SYNC, this, "Getting local pending wish list transactions, " + wishListTransactionList);
            } else {
                wishListTransactionList = wishListTransactionDao.queryBuilder()
                        .orderBy("creation_date", false)
                        .query();
                L.d(LogType.SYNC, this, "Getting all transactions, " + wishListTransactionList);
            }
        } catch (SQLException e) {
            L.e(this, e, "Could not load wish list transactions from DB");
            wishListTransactionList = new ArrayList<>();
        }

        return wishListTransactionList;
    }

    /**
     * Selects the rows whose id column is null, oldest first, so they come out in creation order;
     * a database error gives an empty list.
     */
    public synchronized List<LocalWishListTransaction> getWishListTransactionsToSync() {
        List<LocalWishListTransaction> wishListTransactionList;
        try
        {
            wishListTransactionList = wishListTransactionDao.queryBuilder()
                    .orderBy("creation_date", true)
                    .where()
                    .isNull("id")
                    .query();
            L.d(LogType.SYNC, this, "Getting local wish list transactions that need to sync, " + wishListTransactionList);
        } catch (SQLException e)  {
            L.e(this, e, "Could not load wish list transactions from DB");
            wishListTransactionList = new ArrayList<>();
        }

        return wishListTransactionList;
    }

    /**
     * For a LoggedOutBasketSync, the bag is rebuilt from all local transactions and the state is
     * taken from the response. Any other response first collects failed server transactions, then
     * syncs the remote items into the local table and aggregates the synced rows, marked SYNCED.
     * failedTransactionList stays null on the logged-out path.
     */
    public synchronized Product processBag(BasketSync bag) {
        L.d(LogType.SYNC, this, "Processing bag: " + bag);

        List<ProductItem> itemList;

        Product.State state;
        List<Product.FailedTransaction> failedTransactionList = null;
        if (bag instanceof LoggedOutBasketSync) {
            List<LocalBagTransaction> bagTransactionList = getBagTransactions(false);
            itemList = aggregateBag(bagTransactionList);
            state = ((LoggedOutBasketSync) bag).state;
        } else {
            failedTransactionList = syncFailedBagTransactions(bag);
            List<LocalBagTransaction> bagTransactionList = updateBagItems(bag);
            itemList = aggregateBag(bagTransactionList);
            state = Product.State.SYNCED;
        }

        // Expansion happens before totalling, and the total still comes out right because each
        // expanded row has quantity 1: an item with quantity 3, amount 5000 and divisor 100
        // becomes three rows of 50, totalling 150.
        if(showSkuQuantityAsMultipleRows) {
            itemList = multiply(itemList);
        }

        // The last-synced date is stored only for states that are not offline.
        if(!state.isOffline()) {
            bagLastSyncedAppSetting.save(new Date());
        }

        // getTotalPrice also saves the total to settings, so the stored bag total follows each
        // processed bag.
        return new Product(itemList, failedTransactionList, state, getTotalPrice(itemList));
    }

    public synchronized Product processWishList( WishListSync wishList) {
        L.d(LogType.SYNC, this, "Processing wish list: " + wishList);

        List<Product.FailedTransaction> failedTransactionList;
        List<ProductItem> itemList;
        Product product;

        // A not-authenticated error builds the wish list without syncing: when connected, from the
        // items in the response; when not connected, from every local transaction, newest first.
        // Both cases return OFFLINE with a zero price and no failed list.
        if ( null != wishList.getErrors() && WishListError.CUSTOMER_NOT_AUTHENTICATED.equals(wishList.getErrors())) {
            if (ApplicationUtils.isConnected()) {
                List<LocalWishListTransaction> wishListTransactionList = ProductTransactionConverter.fromWishListItems(wishList.getWishListItemList(), false);
                itemList = aggregateWishList(wishListTransactionList);
                product = new Product(itemList, null, Product.State.OFFLINE, 0.f);
            } else {
                List<LocalWishListTransaction> wishListTransactionList = getWishListTransactions(false);
                itemList = aggregateWishList(wishListTransactionList);
                product = new Product(itemList, null, Product.State.OFFLINE, 0.f);
            }
        } else {
            // On the authenticated path, failures are collected and each remote item is converted
            // one to one, with no aggregation. The local wish-list table is then cleared, so the
            // server list replaces the local rows.
            failedTransactionList = syncFailedWishListTransactions(wishList);
            List<WishListItem> wishListItemList = wishList.getWishListItemList();
            itemList = new ArrayList<>(wishListItemList.size());
            for (WishListItem item : wishListItemList) {
                itemList.add(ProductTransactionConverter.fromWishListItem(item));
            }
            clearWishList();
            product = new Product(itemList, failedTransactionList, Product.State.SYNCED, 0.f);
        }

        return product;
    }

    /**
     * Adds the same ProductItem object quantity times after setting its quantity to 1, so all rows
     * for one SKU share one instance and the item no longer holds its original quantity. A null
     * quantity counts as 1, and a quantity of 0 or less adds no row.
     */
    private synchronized List<ProductItem> multiply(List<ProductItem> items) {
        List<ProductItem> result = new ArrayList<>();
        for(ProductItem item : items) {
            Integer quantity = item.getQuantity() == null ? DEFAULT_QUANTITY : item.getQuantity();
            item.setQuantity(DEFAULT_QUANTITY);
            for(Integer i = 0; i < quantity; i++) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Sums quantity times amount divided by divisor, in float, over the items that have a price,
     * and takes the currency from the first priced item; items without a price add nothing. The
     * result is saved as BagTotalPrice before it is returned, and an empty list saves 0 with a
     * null currency.
     */
    private Float getTotalPrice(List<ProductItem> productItems) {
        Float totalPrice = 0f;
        String currencyIso = null;

        for (ProductItem productItem : productItems) {
            ProductItemPrice price = productItem.getPrice();
            if (price != null) {
                totalPrice += (float) productItem.getQuantity() * price.getAmount() / price.getDivisor();

                if (currencyIso == null) {
                    currencyIso = price.getCurrency();
                }
            }
        }

        bagTotalPriceAppSetting.save(new BagTotalPrice(totalPrice, currencyIso));

        return totalPrice;
    }

    private synchronized List<LocalBagTransaction> updateBagItems(BasketSync bag) {
        List<BasketItem> remoteBagItemList = bag.getBasketItemList();
        // Remote basket items are converted using the currency of the stored country setting; the
        // DAO's syncItems then returns the local rows that aggregateBag folds.
        List<LocalBagTransaction> remoteBagTransactions = ProductTransactionConverter.fromBagItems(remoteBagItemList, countryOldAppSetting.get().getCurrencyIso());
        List<LocalBagTransaction> syncedBagItemList = bagTransactionDao.syncItems(remoteBagTransactions);

        L.d(LogType.SYNC, this, "Synced remote bag items: " + syncedBagItemList);

        return syncedBagItemList;
    }

    /**
     * Converts the remote wish-list items with the productsLoaded flag, syncs them into the local
     * table and returns the rows the DAO reports as saved.
     */
    private synchronized List<LocalWishListTransaction> updateWishListItems(WishListSync wishList, boolean productsLoaded) {
        List<WishListItem> remoteWishListItems = wishList.getWishListItemList();
        List<LocalWishListTransaction> remoteWishListTransactions = ProductTransactionConverter.fromWishListItems(remoteWishListItems, productsLoaded);
        List<LocalWishListTransaction> savedWishListTransactions = wishListTransactionDao.syncItems(remoteWishListTransactions);

        L.d(LogType.SYNC, this, "Saved wish list items: " + savedWishListTransactions);

        return savedWishListTransactions;
    }

    /**
     * Rebuilds API-shaped wish-list items from local transactions, newest first, copying the SKU
     * and the product summary fields. Colour, leaf-category and saleable-size ids are set to null,
     * and the price summary is set only when the local item has a price.
     */
    public synchronized List<WishListItem> getLocalWishListItems() {
        List<LocalWishListTransaction> wishListTransactionList = getWishListTransactions(false);
        List<WishListItem> wlItems = new ArrayList<>();

        WishListItem wlItem;
        for (LocalWishListTransaction transaction : wishListTransactionList) {
            wlItem = new WishListItem();
            wlItem.setSku(transaction.getSku());

            ProductItem pI = transaction.getItem();
            Summaries summaries = new Summaries();

            summaries.setBadges(pI.getBadges());

            BrandDesigner brandDesigner = new BrandDesigner();
            brandDesigner.setName(pI.getDesignerName());
            summaries.setBrandDesigner(brandDesigner);

            summaries.setColourIds(null);
            summaries.setProductId(pI.getProductId());
            summaries.setImages(pI.getImages());
            summaries.setLeafCategoryIds(null);
            summaries.setName(pI.getName());
            summaries.setOnSale(pI.isOnSale());

            Price price = new Price();
            ProductItemPrice productItemPrice = pI.getPrice();
            if (productItemPrice != null) {
                price.setCurrency(productItemPrice.getCurrency());
                price.setDivisor(productItemPrice.getDivisor());
                price.setAmount(productItemPrice.getAmount());
                price.setDiscountPercent(productItemPrice.getDiscountPercent());
                price.setOriginalAmount(productItemPrice.getOriginalAmount());
                summaries.setPrice(price);
            }

            summaries.setSaleableStandardSizeIds(null);

            summaries.setVisible(pI.isVisible());
            summaries.setEIPVisible(pI.isEipVisible());


            wlItem.setSummaries(summaries);
            wlItems.add(wlItem);
        }
        return wlItems;
    }

    /**
     * Resolves the response's transaction list against local rows through the converter. It
     * reports every transaction whose result is missing or unsuccessful, with its item, action and
     * result mapped through ProductUtils, and returns an empty list when all succeeded.
     */
    private synchronized List<Product.FailedTransaction> syncFailedBagTransactions(BasketSync bag) {
        List<LocalBagTransaction> transactionList = ProductTransactionConverter.fromBagTransactions(bagTransactionDao,
                bag.getTransactionList());

        List<Product.FailedTransaction> failedTransactionList = new ArrayList<>();
        List<LocalBagTransaction> itemList = new ArrayList<>();
        for(LocalBagTransaction localBagTransaction : transactionList) {
            BagTransactionResult result = localBagTransaction.getResult();

            if (result == null || !result.isSuccess) {
                failedTransactionList.add(
                        new Product.FailedTransaction(
                                localBagTransaction.getItem(),
                                ProductUtils.fromBagTransactionAction(localBagTransaction.getAction()),
                                ProductUtils.fromBagTransactionResult(result)));
                itemList.add(localBagTransaction);
            }
        }
        transactionList.removeAll(itemList);
        L.d(LogType.SYNC, this, "Synced failed transaction: " + failedTransactionList);

        return failedTransactionList;
    }

    /**
     * Same rules as syncFailedBagTransactions, applied to wish-list transactions and their
     * results.
     */
    private synchronized List<Product.FailedTransaction> syncFailedWishListTransactions(WishListSync wishList) {
        List<LocalWishListTransaction> transactionList = ProductTransactionConverter.fromWishListTransactions(wishListTransactionDao,
                wishList.getTransactionList());

        List<Product.FailedTransaction> failedTransactionList = new ArrayList<>();
        List<LocalWishListTransaction> itemList = new ArrayList<>();

        WishListTransactionResult result;
        for(LocalWishListTransaction localWishListTransaction :  transactionList) {
            result = localWishListTransaction.getResult();

            if (result == null || !result.isSuccess) {
                failedTransactionList.add(
                        new Product.FailedTransaction(
                                localWishListTransaction.getItem(),
                                ProductUtils.fromWishListTransactionAction(localWishListTransaction.getAction()),
                                ProductUtils.fromWishListTransactionResult(result)));
                itemList.add(localWishListTransaction);
            }
        }
        transactionList.removeAll(itemList);
        L.d(LogType.SYNC, this, "Synced failed transaction: " + failedTransactionList);

        return failedTransactionList;
    }


    /**
     * Linear search for the first item with an equal SKU, returning -1 when there is none;
     * aggregating n transactions therefore costs up to n squared comparisons.
     */
    private int getSkuPosition(String sku, List<ProductItem> productList) {
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getSku().equals(sku)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Folds transactions into one row per SKU: ADD contributes plus its quantity and any other
     * action minus it. An item with voucher info always gets its own row, even when its SKU is
     * already present. Example: ADD A×2, ADD A×1, REMOVE A×1 gives one row A with quantity 2, and
     * the saved bag count is 2.
     */
    private synchronized List<ProductItem> aggregateBag(List<LocalBagTransaction> bagTransactionList) {
        L.d(LogType.SYNC, this, "Aggregating bag " + bagTransactionList.size() + " synced transactions");

        int totalCount = 0;
        List<ProductItem> bagItemList = new ArrayList<>();
        BagTransactionAction action;
        int quantityDelta;
        for (LocalBagTransaction transaction : bagTransactionList) {
            ProductItem item = transaction.getItem();
            String sku = item.getSku();
            action = transaction.getAction();
            // The delta is read before the item's quantity may be reset to 0 below; in the reverse
            // order, every new row's first delta would be zero.
            quantityDelta = action == BagTransactionAction.ADD
                    ? item.getQuantity()
                    : - item.getQuantity();

            int skuPosition = getSkuPosition(sku, bagItemList);
            if (skuPosition >= 0 && item.getVoucherInfo() == null) {
                // The reused row is the item object of the first transaction seen for that SKU,
                // and new rows are the transactions' own item objects, changed in place.
                item = bagItemList.get(skuPosition);
            } else {
                item.setQuantity(0);
                bagItemList.add(item);
            }
            item.setQuantity(item.getQuantity() + quantityDelta);
            totalCount += quantityDelta;
        }
        // The count is the net delta over all rows and is saved on every call, overwriting the
        // previous value.
        bagCountAppSetting.save(totalCount);
        return bagItemList;
    }

    /**
     * Keeps one row per SKU with quantity 1, in first-seen order. A REMOVE only blocks later
     * occurrences of its SKU and does not drop a row already kept. Fed newest first, as
     * getWishListTransactions(false) returns them, a latest REMOVE X hides older ADD X rows, while
     * a latest ADD X after an older REMOVE X keeps X.
     */
    private synchronized List<ProductItem> aggregateWishList(List<LocalWishListTransaction> transactionList) {
        L.d(LogType.SYNC, this, "Aggregating wish list " + transactionList.size() + " synced transactions");

        Map<String, ProductItem> productItemMap = new LinkedHashMap<>();
        List<String> skuListToFilter = new ArrayList<>();
        ProductItem item;
        for (LocalWishListTransaction transaction : transactionList) {
            boolean removeTransaction = transaction.getAction() == WishListTransactionAction.REMOVE;
            item = transaction.getItem();
            String sku = item.getSku();

            if (!productItemMap.containsKey(sku) && !removeTransaction && !skuListToFilter.contains(sku)) {
                item.setQuantity(1);
                productItemMap.put(sku, item);
            }

            if (removeTransaction) {
                skuListToFilter.add(sku);
            }
        }

        return new ArrayList<>(productItemMap.values());
    }

    /**
     * Drops the three settings written by processBag before deleting the bag rows.
     */
    public synchronized void clearBag() {
        L.d(LogType.SYNC, this, "clear bag settings");
        bagCountAppSetting.drop();
        bagTotalPriceAppSetting.drop();
        bagLastSyncedAppSetting.drop();

        L.d(LogType.SYNC, this, "clear bag database");
        bagTransactionDao.clearBag();
    }

    /**
     * processWishList also calls this after every authenticated sync.
     */
    public synchronized void clearWishList() {
        L.d(LogType.SYNC, this, "clear wish list database");
        wishListTransactionDao.clearWishList();
    }
}
