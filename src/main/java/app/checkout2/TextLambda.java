/*
 * Holds two strings and a kind code. When invoked with p1 cast to h3.s_2 and an Integer p2, it
 * passes both strings to one of many two-string screen functions chosen by kind. Kinds 10 and 11
 * test p2 with composer.O and either draw content or call composer.R, and kind 11 also builds a
 * column inline with an optional caption above a title. Every other kind forwards directly and
 * uses p2 only for the Integer check.
 */
package app.checkout2;

import androidx.compose.ui.tooling.PreviewActivity;

import app.compose.lambdas.RestaurantAmenitiesContent;
import app.dashboard.DashboardComponents;
import app.deal.state.SignUpSuccessKt;
import app.onboarding.support.RewardsScreensKt;
import app.referral.FanReferralScreenKt;
import app.rewards.ui2.RewardsScreens;
import app.ui.deals.CardUi;
import app.ui2.TextLabelComposables;
import deal.redeem.DealRedeemScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import signup.SignUpScreenKt;
import theme.AppThemeKt;
import theme.AppTypography;

public final class TextLambda implements Function2 {

    public final String first;
    public final String second;
    /**
     * Values 0 to 13 each pick a branch, and some pairs share a target (1 and 2, 4 and 5). The
     * value 14, or any other value including negative ones, reaches GiftCardBalance.
     */
    public final int kind;



    /**
     * The argument order differs from the other constructor: the second string comes last, and
     * kind comes from i2, not i.
     */
    public TextLambda(String f1, int i, int i2, String f2) {
        this.kind = i2;
        this.first = f1;
        this.second = f2;
    }

    public TextLambda(String f1, String f2, int i) {
        this.kind = i;
        this.first = f1;
        this.second = f2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        var kind = this.kind;
        var name2 = this.second;
        var name = this.first;
        var composer = (h3.s_2)p1;
        ((Integer)p2).intValue();
        switch (kind) {
            case 0:  {
                var changed = h3.j_2.o(1);
                OrderStatusComposablesKt.renderDeliveryBag(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 1:  {
                var changed = h3.j_2.o(1);
                OrderStatusComposablesKt.renderCarCard(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 2:  {
                var changed = h3.j_2.o(1);
                OrderStatusComposablesKt.renderCarCard(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 3:  {
                var changed = h3.j_2.o(1);
                RewardsScreensKt.ShowRewardsLogo(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 4:  {
                var changed = h3.j_2.o(1);
                DashboardComponents.renderLabel(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 5:  {
                var changed = h3.j_2.o(1);
                DashboardComponents.renderLabel(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 6:  {
                var changed = h3.j_2.o(1);
                SignUpSuccessKt.TitleAndSubtitle(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 7:  {
                var changed = h3.j_2.o(1);
                SignUpScreenKt.JoinRewardsHeader(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 8:  {
                var changed = h3.j_2.o(1);
                RestaurantAmenitiesContent.AmenityItem(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 9:  {
                // Kind 9 and the default branch pass h3.j_2.o(7). The remaining forwarding
                // branches pass h3.j_2.o(1).
                var changed = h3.j_2.o(7);
                DealRedeemScreenKt.RestaurantHeader(name, name2, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                int changed = (Integer)p2;
                int previewValue = PreviewActivity.a;
                // The second argument is false only when p2's low two bits equal 2, such as p2 = 2
                // or 6; for p2 = 3 it is true.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    TextLabelComposables.TextLabel(name, name2, composer);
                } else {
                    composer.R();
                }
                return  Unit.INSTANCE;
            } case 11: {
                int changed = (Integer)p2;
                // Uses the same guard as kind 10. A null p2 has already failed at the unboxing
                // before the switch.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // Column layout node holding the optional caption above the title
                    var measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c,
                            w3.c_2.n, composer, 48);
                    long keyHash = composer.T;
                    // XORs the high 32 bits into the low 32, so all 64 bits shape the int. For
                    // example, high 1 and low 2 give 3.
                    int id = (int)(keyHash ^ keyHash >>> 32);
                    var localMap = composer.l();
                    var modifier = w3.a_2.c(composer, w3.o_2.b);
                    t4.i_2.R0.getClass();
                    Function0 constructor = t4.h_2.b;
                    composer.b0();
                    // On either outcome of composer.S the same five h3.j_2 calls follow, so the
                    // measure policy, local map, id and modifier are applied on both paths.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f);
                    h3.j_2.l(composer, localMap, t4.h_2.e);
                    h3.j_2.g(composer, id, t4.h_2.g);
                    h3.j_2.j(composer, t4.h_2.h);
                    h3.j_2.l(composer, modifier, t4.h_2.d);
                    // name is optional here. A null first string skips the caption, but the title
                    // from the second string is still drawn.
                    if (name != null) {
                        // Both branches call composer.X once, each with its own constant, before
                        // the shared composer.p(false). A changed branch must keep that single
                        // call.
                        composer.X(-1103249679);
                        var captionStyle = ((AppTypography)composer.j(AppThemeKt.LocalTypography)).caption2Bold;
                        e3.sa_2.b(name, null, ((androidx.compose.ui.graphics.w_2)composer.j(e3.p1_2.a)).a, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                    } else {
                        composer.X(-1105575888);
                    }
                    composer.p(false);
                    // Caption and title both take their color from the value read through
                    // e3.p1_2.a. They differ only in style: caption2Bold for the caption and
                    // h6Bold for the title.
                    var titleStyle = ((AppTypography)composer.j(AppThemeKt.LocalTypography)).h6Bold;
                    long color = ((androidx.compose.ui.graphics.w_2)composer.j(e3.p1_2.a)).a;
                    e3.sa_2.b(name2, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                            131066);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 12:  {
                // p2 is unboxed again here with no effect beyond the earlier check, and the branch
                // still passes h3.j_2.o(1).
                var changed = (Integer)p2;
                changed.intValue();
                int changedFlag = h3.j_2.o(1);
                FanReferralScreenKt.ReferralCodeLabel(name, name2, composer, changedFlag);
                return Unit.INSTANCE;
            }
            case 13:  {
                var changed = h3.j_2.o(1);
                RewardsScreens.RewardBanner(name, name2, composer, changed);
                return Unit.INSTANCE;
                }
            default:
                var changed = h3.j_2.o(7);
                CardUi.GiftCardBalance(name, name2, composer, changed);
                return Unit.INSTANCE;
        }

    }
}
