/*
 * Converts a delivery address into a dispatch address model, and reads one 32-bit half of a packed
 * size.
 */
package app.concurrent2;

import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel;

import app.motion.Orientation2;

import app.graphql.UserDeliveryAddress;

import app.scroll.DealsDetailContent;

public abstract class DispatchUtils {

    public static volatile EditProfileCallbacks holder;

    public static final UserDispatchAddressModel toDispatchAddress(UserDeliveryAddress address) {
        if (address == null) return null;
        boolean missingFields = false;
        CharSequence str = address.streetAddress;
        if (str == null || str.length() == 0) {
            missingFields = true;
        } else {
            str = address.city;
            if (str == null || str.length() == 0) {
                missingFields = true;
            } else {
                str = address.zipCode;
                if (str == null || str.length() == 0) {
                    missingFields = true;
                }
            }
        }
        str = address.id;
        // Gives null unless id, streetAddress, city and zipCode are all non-empty; building is
        // passed through as it is, even when null. An address with a valid id but an empty city
        // still gives null.
        if (str == null || str.length() == 0 || missingFields) return null;
        return new UserDispatchAddressModel(address.id, address.streetAddress, address.building, address.city, address.zipCode);
    }

    public static final int packedSizeOf(DealsDetailContent content) {
        // Vertical takes the low 32 bits and any other orientation takes the high 32; packed
        // 0x0000000500000003 gives 3 when vertical and 5 otherwise.
        return (int)(content.orientation == Orientation2.Vertical ? content.packedSize() & 0xFFFFFFFFL : content.packedSize() >> 32);
    }
}
