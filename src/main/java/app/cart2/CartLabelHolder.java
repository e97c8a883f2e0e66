package app.cart2;

import app.cart3.InProgressCart;
import app.coupon2.Coupon;
import ui.text.DeliveryUtils;

public abstract class CartLabelHolder {

    /**
     * Public and mutable. It is null until a subclass or caller assigns it.
     */
    public String label;

    /** No coupon label: no cart yet, or a cart without a coupon. */
    public static final CartLabelHolder Hidden = new CartLabelHolder() {
    };

    /**
     * The coupon label of the cart in progress: its coupon's code, or {@link #Hidden} without a
     * cart or a coupon. The string source is not read for it.
     */
    public static CartLabelHolder from(InProgressCart cart, DeliveryUtils strings) {
        Coupon coupon = cart != null ? cart.getCart().getCoupon() : null;
        if (coupon == null) {
            return Hidden;
        }
        CartLabelHolder holder = new CartLabelHolder() {
        };
        holder.label = coupon.getCouponCode();
        return holder;
    }
}
