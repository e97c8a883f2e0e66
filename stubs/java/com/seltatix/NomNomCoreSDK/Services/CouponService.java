// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Loyalty;
import com.seltatix.PunchhSDK.Utils.PunchhException;

/** Coupon codes of the loyalty API. */
public class CouponService {
    private static final CouponService INSTANCE = new CouponService();

    protected CouponService() {
    }

    public static CouponService getInstance() {
        return INSTANCE;
    }

    public void submitCoupon(String code) throws PunchhException {
        Loyalty.submitCoupon(code);
    }
}
