// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductGroup;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.olosdk.providers.OloOrderProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The open basket: products, order type, time, address, fields, rewards, and placing the order. */
public class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    public static boolean enabled = true;
    public static String rewardLoyaltySchemeName;
    protected static OloOrderProvider provider;

    protected OrderManager() {
    }

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    public static void setProvider(OloOrderProvider p) {
        provider = p;
    }

    public Basket getBasket() {
        return Ordering.basket();
    }

    public Basket getCurrentBasket() {
        return Ordering.basket();
    }

    /** The basket still open for changes; null once its order is placed. */
    public Basket getActiveBasket() {
        return Ordering.isBasketSubmitted() ? null : Ordering.basket();
    }

    public DeliveryAddress getDeliveryAddress() {
        Basket b = Ordering.basket();
        return b == null ? null : b.deliveryAddress;
    }

    /** The member's rewards the basket can take, each naming its loyalty reward by external reference. */
    public List<LoyaltyReward> getLoyaltyRewards() throws PunchhException {
        List<LoyaltyReward> offered = new ArrayList<>();
        if (Ordering.basket() != null) {
            for (LoyaltyReward reward : Loyalty.rewards(false)) {
                LoyaltyReward basketReward = new LoyaltyReward();
                basketReward.rewardId = reward.rewardId;
                basketReward.externalReference = String.valueOf(reward.rewardId);
                basketReward.reference = reward.reference;
                offered.add(basketReward);
            }
        }
        return offered;
    }

    /** The basket's products grouped by their menu group name, in basket order. */
    public List<ProductGroup> getProductGroups() {
        Map<String, ProductGroup> groups = new LinkedHashMap<>();
        Basket b = Ordering.basket();
        if (b != null && Ordering.menuStore != null) {
            try {
                for (BasketProduct line : b.products) {
                    for (Product p : Ordering.products(Ordering.menuStore)) {
                        if (p.productId == line.productId) {
                            String name = p.productGroupName == null ? "" : p.productGroupName;
                            ProductGroup g = groups.get(name);
                            if (g == null) {
                                g = new ProductGroup();
                                g.name = name;
                                groups.put(name, g);
                            }
                            g.products.add(p);
                        }
                    }
                }
            } catch (NomNomException ignored) {
                // menu not reachable: no groups
            }
        }
        return new ArrayList<>(groups.values());
    }

    public void addProduct(Product product, int quantity, List<ProductModifierSelected> options, String specialInstructions) throws NomNomException {
        Ordering.addProduct(product, quantity, options, specialInstructions);
    }

    public void removeProducts(List<BasketProduct> products) throws NomNomException {
        Ordering.removeProducts(products);
    }

    public void setDeliveryMode(Enum<?> mode) throws NomNomException {
        Ordering.setDeliveryMode(valueOf(mode));
    }

    static String valueOf(Enum<?> mode) {
        try {
            return (String) mode.getClass().getField("value").get(mode);
        } catch (ReflectiveOperationException e) {
            return mode.name().toLowerCase();
        }
    }

    public void setTimeWanted(BasketTimeWanted timeWanted) throws NomNomException {
        Ordering.setTimeWanted(timeWanted == null || timeWanted.isAsap() ? null : timeWanted.toIsoString());
    }

    public void setTimeWantedAsap() throws NomNomException {
        Ordering.setTimeWanted(null);
    }

    public void clearTimeWanted() throws NomNomException {
        Ordering.setTimeWanted(null);
    }

    public void setDeliveryAddress(DeliveryAddress address) throws NomNomException {
        Ordering.setAddress(address, "delivery");
    }

    public void setDispatchAddress(DeliveryAddress address) throws NomNomException {
        Ordering.setAddress(address, "dispatch");
    }

    public void updateCustomField(BasketCustomField field) throws NomNomException {
        Ordering.setCustomFields(Collections.singletonList(field));
    }

    public void updateCustomFields(List<BasketCustomField> fields) throws NomNomException {
        Ordering.setCustomFields(fields);
    }

    public void applyReward(LoyaltyReward reward) throws NomNomException {
        Ordering.applyReward(reward);
    }

    public void removeReward(LoyaltyReward reward) throws NomNomException {
        Ordering.removeReward(reward);
    }

    public RecentOrder submit() throws NomNomException {
        return Ordering.submit();
    }

    public void deleteBasket() {
        Ordering.deleteBasket();
    }

    public void clearBasket() {
        Ordering.deleteBasket();
    }

    public void resetOrder() {
        Ordering.deleteBasket();
    }

    public StoreValueCard purchaseCard(int designId, String cardName, double amount) throws NomNomException {
        return Ordering.purchaseCard(designId, cardName, amount);
    }

    public StoreValueCard saveCard(StoreValueCard card) throws NomNomException {
        return Ordering.saveCard(card);
    }

    public java.util.List<com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign> getCardDesigns() throws NomNomException {
        return Ordering.cardDesigns();
    }

    public StoreValueCard updateCard(String cardNumber, String cardName, int designId) throws NomNomException {
        return Ordering.updateCard(cardNumber, cardName, designId);
    }

    public java.util.List<StoreValueCard> getCards() throws NomNomException {
        return Ordering.cards();
    }
}
