/*
 * Combines locally stored bag and wish list transactions with remote sync results into Product
 * objects. For the bag, processBag collects failed remote transactions, stores the remote basket
 * through the DAO, folds transactions into one row per sku, can expand rows per unit, and as side
 * effects saves the unit count and total price, and for states that are not offline the sync date,
 * to app settings. For the wish list, processWishList either aggregates items when the customer is
 * not authenticated or takes the remote list and then clears local transactions. Most public
 * methods are synchronized on the instance, so those calls don't interleave their aggregation and
 * setting updates.
 */
package com.dranelix.android.base.core.database.manager;

import javax.inject.Inject;
import com.dranelix.android.base.R;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.LoggedOutBasketSync;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.ProductTransactionConverter;
import com.dranelix.android.base.utils.ApplicationResourceUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ProductUtils;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.bag.pojo.BagTransactionResult;
import com.dranelix.api.client.bag.pojo.BasketSync;
import com.dranelix.api.client.lad.pojo.product.BrandDesigner;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.wishlist.pojo.WishListError;
import com.dranelix.api.client.wishlist.pojo.WishListItem;
import com.dranelix.api.client.wishlist.pojo.WishListSync;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionResult;
import com.dranelix.core.L;
import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.persistence.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.persistence.database.ormlite.models.ProductItem;
import com.dranelix.persistence.database.ormlite.models.ProductItemPrice;
import com.dranelix.persistence.database.ormlite.pojo.LocalBagTransaction;
import com.dranelix.persistence.database.ormlite.pojo.LocalWishListTransaction;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dranelix.core.L.LogType.SYNC;

/**
 * Aggregates the bag ({@link #processBag(com.dranelix.api.client.bag.pojo.BasketSync)}) and wish list
 * ({@link #processWishList(com.dranelix.api.client.wishlist.pojo.WishListSync)}) data from the local
 * transactions stored in the DB and the remote sync results.
 */
public class ItemSyncManager
{
    /**
     * Quantity given to every wish list row and to each row produced by multiply.
     */
    private final static int DEFAULT_QUANTITY = 1;
    /**
     * Read once when the manager is built; when true, processBag expands each bag line into one
     * row per unit.
     */
    private final boolean showSkuQuantityAsMultipleRows = ApplicationResourceUtils.INSTANCE.getResources().getBoolean(R.bool.show_sku_quantity_as_multiple_rows);
    private final LocalBagTransactionDao           bagTransactionDao;
    private final LocalWishListTransactionDao      wishListTransactionDao;
    private final BagCountAppSetting               bagCountAppSetting;
    private final BagTotalPriceAppSetting          bagTotalPriceAppSetting;
    private final BagLastSyncedAppSetting          bagLastSyncedAppSetting;
    private final CountryOldAppSetting             countryOldAppSetting;

    @Inject

    public ItemSyncManager(final LocalBagTransactionDao bagTransactionDao, final LocalWishListTransactionDao wishListTransactionDao,
                           final BagCountAppSetting bagCountAppSetting, final BagTotalPriceAppSetting bagTotalPriceAppSetting,
                           final BagLastSyncedAppSetting bagLastSyncedAppSetting, final CountryOldAppSetting countryOldAppSetting)
    {
        this.bagTransactionDao = bagTransactionDao;
        this.wishListTransactionDao = wishListTransactionDao;
        this.bagCountAppSetting = bagCountAppSetting;
        this.bagTotalPriceAppSetting = bagTotalPriceAppSetting;
        this.bagLastSyncedAppSetting = bagLastSyncedAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
    }

    /**
     * Folds transactions into rows per sku, adding the quantity for ADD and subtracting it for any
     * other action, then saves the net unit count to the bag count setting. Example: ADD A×2, ADD
     * A×1, REMOVE A×1 gives one row A with quantity 2 and a saved count of 2. The ProductItem of
     * the first transaction for a sku is reused as the row and its quantity overwritten.
     */
    private synchronized List<ProductItem> aggregateBag(final List<LocalBagTransaction> transactions)
    {
        L.d(SYNC, this, "Aggregating bag " + transactions.size() + " synced transactions");

        int totalQty = 0;
        List<ProductItem> items = new ArrayList<>();
        for (LocalBagTransaction transaction : transactions)
        {
            ProductItem item = transaction.getItem();
            String sku = item.getSku();
            int qty = transaction.getAction() == BagTransactionAction.ADD ? item.getQuantity() : -item.getQuantity();

            int skuPos = getSkuPosition(sku, items);
            // A new row is zeroed so that the line after the branch sets it to exactly this
            // transaction's quantity.
            if (skuPos < 0 || item.getVoucherInfo() != null) // items with gift voucher info are kept as separate rows
            {
                item.setQuantity(0);
                items.add(item);
            }
            else
            {
                // Later transactions for the sku adjust the existing row, which is the first one
                // with that sku in list order.
                item = items.get(skuPos);
            }

            item.setQuantity(item.getQuantity() + qty);
            totalQty += qty;
        }

        bagCountAppSetting.save(totalQty);
        return items;
    }

    /**
     * Keeps one entry per sku, holding the item of the first transaction seen in list order, and
     * skips any sku whose REMOVE came earlier in the list. With the newest-first order of
     * getWishListTransactions(false), [ADD X, REMOVE X] keeps X and [REMOVE X, ADD X] drops it.
     * The LinkedHashMap keeps the result in that list order.
     */
    private synchronized List<ProductItem> aggregateWishList(final List<LocalWishListTransaction> transactions)
    {
        L.d(SYNC, this, "Aggregating wish list " + transactions.size() + " synced transactions");

        Map<String, ProductItem> itemsMap = new LinkedHashMap<>();
        List<String> removedSkus = new ArrayList<>();
        for (LocalWishListTransaction transaction : transactions)
        {
            boolean removed = transaction.getAction() == WishListTransactionAction.REMOVE;
            ProductItem item = transaction.getItem();
            String sku = item.getSku();

            if (!itemsMap.containsKey(sku) && !removed && !removedSkus.contains(sku))
            {
                // Wish list rows always carry quantity 1, whatever the transaction held.
                item.setQuantity(DEFAULT_QUANTITY);
                itemsMap.put(sku, item);
            }

            if (removed)
            {
                removedSkus.add(sku);
            }
        }

        return new ArrayList<>(itemsMap.values());
    }

    /**
     * Linear search returning the index of the first item with an equal sku, or -1; every item in
     * the list needs a non-null sku.
     */
    private int getSkuPosition(final String sku, List<ProductItem> items)
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).getSku().equals(sku))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Sums quantity × amount / divisor over the items that have a price and saves the total with
     * the currency of the first priced item, or null if none has one. Example: quantity 2, amount
     * 1999, divisor 100 adds 39.98.
     */
    private Float getTotalPrice(final List<ProductItem> items)
    {
        Float sum = 0f;
        String currency = null;
        for (ProductItem item : items)
        {
            ProductItemPrice price = item.getPrice();
            if (price != null)
            {
                sum += (float) item.getQuantity() * price.getAmount() / price.getDivisor();
                if (currency == null)
                {
                    currency = price.getCurrency();
                }
            }
        }

        bagTotalPriceAppSetting.save(new BagTotalPriceAppSetting.BagTotalPrice(sum, currency));
        return sum;
    }

    /**
     * Replaces each line by quantity references to the same ProductItem, whose quantity is set to
     * 1; a null quantity counts as 1. A line of 3 becomes three rows of 1, so the total price
     * computed afterwards comes out the same.
     */
    private synchronized List<ProductItem> multiply(final List<ProductItem> products)
    {
        List<ProductItem> items = new ArrayList<>();
        for (ProductItem item : products)
        {
            Integer quantity = item.getQuantity() == null ? DEFAULT_QUANTITY : item.getQuantity();
            item.setQuantity(DEFAULT_QUANTITY);
            for (Integer qty = 0; qty < quantity; qty++)
            {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Resolves the remote transaction list against the local DAO and reports each transaction
     * whose result is missing or unsuccessful, with its action and result mapped to the product
     * model.
     */
    private synchronized List<Product.FailedTransaction> syncFailedBagTransactions(final BasketSync items)
    {
        List<LocalBagTransaction> transactions = ProductTransactionConverter.fromBagTransactions(bagTransactionDao, items.getTransactionList());
        List<Product.FailedTransaction> failedTransactions = new ArrayList<>();
        List<LocalBagTransaction> failedToBeRemoved = new ArrayList<>();

        for (LocalBagTransaction transaction : transactions)
        {
            BagTransactionResult result = transaction.getResult();
            if (result == null || !result.isSuccess)
            {
                Product.FailedTransaction failedTransaction = new Product.FailedTransaction(transaction.getItem(), ProductUtils.fromBagTransactionAction(transaction.getAction()),
                        ProductUtils.fromBagTransactionResult(result));
                failedTransactions.add(failedTransaction);
                failedToBeRemoved.add(transaction);
            }
        }
        transactions.removeAll(failedToBeRemoved);

        L.d(SYNC, this, "Synced failed transaction: " + failedTransactions);
        return failedTransactions;
    }

    /**
     * Same as the bag version, for wish list transactions and their result types.
     */
    private synchronized List<Product.FailedTransaction> syncFailedWishListTransactions(final WishListSync items)
    {
        List<LocalWishListTransaction> transactions = ProductTransactionConverter.fromWishListTransactions(wishListTransactionDao, items.getTransactionList());
        List<Product.FailedTransaction> failedTransactions = new ArrayList<>();
        List<LocalWishListTransaction> failedToBeRemoved = new ArrayList<>();

        for (LocalWishListTransaction transaction : transactions)
        {
            WishListTransactionResult result = transaction.getResult();
            if (result == null || !result.isSuccess)
            {
                Product.FailedTransaction failedTransaction = new Product.FailedTransaction(transaction.getItem(), ProductUtils.fromWishListTransactionAction(transaction.getAction()),
                        ProductUtils.fromWishListTransactionResult(result));
                failedTransactions.add(failedTransaction);
                failedToBeRemoved.add(transaction);
            }
        }
        transactions.removeAll(failedToBeRemoved);

        L.d(SYNC, this, "Synced failed transaction: " + failedTransactions);
        return failedTransactions;
    }

    private synchronized List<LocalBagTransaction> updateBagItems(final BasketSync items)
    {
        // Remote basket items are converted with the currency of the stored country setting; the
        // transactions the DAO returns from syncItems are what processBag aggregates.
        List<LocalBagTransaction> transactions = ProductTransactionConverter.fromBagItems(items.getBasketItemList(), countryOldAppSetting.get().getCurrencyIso());
        List<LocalBagTransaction> syncedItems = bagTransactionDao.syncItems(transactions);

        L.d(SYNC, this, "Synced remote bag items: " + syncedItems);
        return syncedItems;
    }

    private synchronized List<LocalWishListTransaction> updateWishListItems(final WishListSync items, boolean fromStub)
    {
        List<LocalWishListTransaction> transactions = ProductTransactionConverter.fromWishListItems(items.getWishListItemList(), fromStub);
        // The current item offset from WishListOldObservables is passed to the DAO along with the
        // converted items.
        List<LocalWishListTransaction> savedTransactions =  wishListTransactionDao.syncItems(transactions, WishListOldObservables.getCurrentItemOffset());

        L.d(SYNC, this, "Saved wish list items: " + savedTransactions );
        return savedTransactions;
    }

    /**
     * Adds a bag transaction.
     *
     * @param action the {@link BagTransactionAction} to store.
     * @param oldItem the first {@link ProductItem} of the transaction.
     * @param item the second {@link ProductItem} of the transaction.
     */
    public Boolean addBagTransaction(final BagTransactionAction action, final ProductItem oldItem, final ProductItem item)
    {
        // Returns whatever the DAO reports for the stored transaction.
        return bagTransactionDao.addTransaction(action, oldItem, item);
    }

    /**
     * Adds a wish list transaction.
     *
     * @param action the {@link WishListTransactionAction} to store.
     * @param item The {@link ProductItem} of the transaction.
     */
    public Boolean addWishListTransaction(final WishListTransactionAction action, final ProductItem item)
    {
        return wishListTransactionDao.addTransaction(action, item);
    }

    /**
     * The three bag settings are dropped before the transaction table is cleared, so the cached
     * count, total and sync date go together with the rows.
     */
    public synchronized void clearBag()
    {
        L.d(SYNC, this, "clear bag settings");
        bagCountAppSetting.drop();
        bagTotalPriceAppSetting.drop();
        bagLastSyncedAppSetting.drop();
        L.d(SYNC, this, "clear bag database");
        bagTransactionDao.clearBag();
    }

    public synchronized void clearWishList()
    {
        L.d(SYNC, this, "clear wish list database");
        wishListTransactionDao.clearWishList();
    }

    /**
     * @param unSynced True if pending transactions should be retrieved. Else false for
     *                 any successful or unsuccessful transactions
     *
     * @return the local bag transactions.
     */
    public synchronized List<LocalBagTransaction> getBagTransactions(final boolean unSynced)
    {
        // Pending transactions are those with a null result, oldest first; otherwise every
        // transaction is returned newest first. A query failure is logged and yields a new empty
        // list.
        try
        {
            List<LocalBagTransaction> transactions;
            if (unSynced)
            {
                transactions = bagTransactionDao.queryBuilder().orderBy("creation_date", true).where().isNull("result").query();
                L.d(SYNC, this, "Getting local pending bag transactions, " + transactions);
            }
            else
            {
                transactions = bagTransactionDao.queryBuilder().orderBy("creation_date", false).query();
                L.d(SYNC, this, "Getting all bag transactions, " + transactions);
            }
            return transactions;
        }
        catch (SQLException e)
        {
            L.e(this, e, "Could not load bag transactions from DB");
        }
        return new ArrayList<>();
    }

    /**
     * Rebuilds API wish list items from every local transaction, newest first: sku, badges,
     * designer, images, name, sale and visibility flags are copied, colour, leaf category and
     * saleable size ids are set to null, and a price is attached only when the stored item has
     * one.
     */
    public synchronized List<WishListItem> getLocalWishListItems()
    {
        List<LocalWishListTransaction> transactions = getWishListTransactions(false);
        List<WishListItem> wishListItems = new ArrayList<>();
        for(LocalWishListTransaction localWishListTransaction : transactions)
        {
            WishListItem wishListItem = new WishListItem();
            wishListItem.setSku(localWishListTransaction.getSku());
            ProductItem productItem = localWishListTransaction.getItem();
            Summaries summaries = new Summaries();
            summaries.setBadges(productItem.getBadges());
            BrandDesigner brandDesigner = new BrandDesigner();
            brandDesigner.setName(productItem.getDesignerName());
            summaries.setBrandDesigner(brandDesigner);
            summaries.setColourIds(null);
            summaries.setProductId(productItem.getProductId());
            summaries.setImages(productItem.getImages());
            summaries.setLeafCategoryIds(null);
            summaries.setName(productItem.getName());
            summaries.setOnSale(productItem.isOnSale());
            Price price = new Price();
            ProductItemPrice productItemPrice = productItem.getPrice();
            if(productItemPrice != null)
            {
                price.setCurrency(productItemPrice.getCurrency());
                price.setDivisor(productItemPrice.getDivisor());
                price.setAmount(productItemPrice.getAmount());
                price.setDiscountPercent(productItemPrice.getDiscountPercent());
                // The stored was amount becomes the price's original amount.
                price.setOriginalAmount(productItemPrice.getWasAmount());
                summaries.setPrice(price);
            }
            summaries.setSaleableStandardSizeIds(null);
            summaries.setVisible(productItem.isVisible());
            summaries.setEIPVisible(productItem.isEipVisible());
            wishListItem.setSummaries(summaries);
            wishListItems.add(wishListItem);
        }

        return wishListItems;
    }

    /**
     * Same split as getBagTransactions: null result, oldest first, for pending; everything, newest
     * first, otherwise; an empty list on failure.
     */
    public synchronized List<LocalWishListTransaction> getWishListTransactions(final boolean unSynced)
    {
        try
        {
            List<LocalWishListTransaction> transactions;
            if (unSynced)
            {
                transactions = wishListTransactionDao.queryBuilder().orderBy("creation_date", true).where().isNull("result").query();
                L.d(SYNC, this, "Getting local pending wish list transactions, " + transactions);
            }
            else
            {
                transactions = wishListTransactionDao.queryBuilder().orderBy("creation_date", false).query();
                L.d(SYNC, this, "Getting all transactions, " + transactions);
            }
            return transactions;
        }
        catch (SQLException e)
        {
            L.e(this, e, "Could not load wish list transactions from DB");
        }
        return new ArrayList<>();
    }

    /**
     * Selects transactions whose id column is null, oldest first, rather than filtering on result
     * as getWishListTransactions does.
     */
    public synchronized List<LocalWishListTransaction> getWishListTransactionsToSync()
    {
        try
        {
            List<LocalWishListTransaction> transactions;
            transactions = wishListTransactionDao.queryBuilder().orderBy("creation_date", true).where().isNull("id").query();
            L.d(SYNC, this, "Getting local wish list transactions that need to sync, " + transactions);
            return transactions;
        }
        catch (SQLException e)
        {
            L.e(this, e, "Could not load wish list transactions from DB");
        }
        return new ArrayList<>();
    }

    /**
     * @param syncItems sync items to process.
     *
     * @return Process the {@link BasketSync} and compare it with the current local bag transactions
     * and state of the bag.
     */
    public synchronized Product processBag(final BasketSync syncItems)
    {
        // A logged out sync is answered from all local bag transactions, with the state it carries
        // and no failure list; any other sync first collects failed remote transactions, then
        // stores and aggregates the remote basket items with state SYNCED.
        L.d(SYNC, this, "Processing bag: " + syncItems);
        List<ProductItem> productItems;
        List<Product.FailedTransaction> failedTransactions;
        Product.State state;

        if (syncItems instanceof LoggedOutBasketSync)
        {
            failedTransactions = null;
            productItems = aggregateBag(getBagTransactions(false));
            LoggedOutBasketSync loggedOutBasketSync = (LoggedOutBasketSync) syncItems;
            state = loggedOutBasketSync.state;
        }
        else
        {
            failedTransactions = syncFailedBagTransactions(syncItems);
            productItems = aggregateBag(updateBagItems(syncItems));
            state = Product.State.SYNCED;
        }

        // Expansion runs after aggregation, so the bag count setting still holds the net unit
        // count.
        if (showSkuQuantityAsMultipleRows)
        {
            productItems = multiply(productItems);
        }
        // The sync date is saved for any state whose isOffline is false, which can include a
        // logged out sync.
        if(!state.isOffline())
        {
            bagLastSyncedAppSetting.save(new Date());
        }
        // getTotalPrice runs last, so the saved total matches the rows actually returned.
        return new Product(productItems, failedTransactions, state, getTotalPrice(productItems));
    }

    /**
     * @param syncItems sync items to process.
     *
     * @return Process the {@link WishListSync} into a {@link Product} and clear the local
     * wish list transactions when synced.
     */
    public synchronized Product processWishList(final WishListSync syncItems)
    {
        L.d(SYNC, this, "Processing wish list: " + syncItems);

        // A CUSTOMER_NOT_AUTHENTICATED error gives an OFFLINE product with no failures and a price
        // of 0; its items come from the remote list when connected, otherwise from all local
        // transactions, and in both cases pass through aggregateWishList.
        if(syncItems.getErrors() != null && WishListError.CUSTOMER_NOT_AUTHENTICATED.equals(syncItems.getErrors()))
        {

            List<LocalWishListTransaction> localWishListTransactions = ApplicationUtils.isConnected() ? ProductTransactionConverter.fromWishListItems(syncItems.getWishListItemList(), false) : getWishListTransactions(false);
            List<ProductItem> productItems = aggregateWishList(localWishListTransactions);

            return new Product(productItems, null, Product.State.OFFLINE, 0.0f);
        }

        else
        {
            // Otherwise the remote list is taken as it is, converted item by item, with no
            // aggregation.
            List<Product.FailedTransaction> failedTransactions = syncFailedWishListTransactions(syncItems);
            List<WishListItem> wishListItems = syncItems.getWishListItemList();
            List<ProductItem> productItems = new ArrayList<>(wishListItems.size());
            for (WishListItem wishListItem : wishListItems)
            {
                productItems.add(ProductTransactionConverter.fromWishListItem(wishListItem));
            }

            // Local transactions are deleted only after the failed ones were resolved against the
            // DAO and the remote items converted.
            clearWishList();

            return new Product(productItems, failedTransactions, Product.State.SYNCED, 0.0f);
        }
    }

}
