/*
 * Converts StoreFlags to and from a stream of seventeen named booleans. Writing with a walks the
 * flags in FieldNames order, passing each value together with the next field's name. Reading with
 * b loops over incoming fields, sends each to the branch numbered by its position in FieldNames
 * and stores the value in a nullable local. When the else branch is reached, b checks every flag
 * for null and then builds StoreFlags. FieldNames, the when branches and the write chain share one
 * order, so they must change together.
 */
package app.menu4

import app.graphql.ServiceUtilsKt
import app.graphql.StoreFlags
import app.json.O0
import app.json.E0
import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * Holds no mutable state; a and b keep every value they work on in local variables.
 */
object FulfillmentFlagsAdapter : xc.a_2<StoreFlags> {
    /**
     * Both methods key on position in this list: index 0 is canPickup and index 16 is
     * supportsScheduledDelivery, matching the when branches in b and the order of writes in a.
     */
    @JvmField
    val FieldNames: List<String> = m10.b_2.j(
        "canPickup",
        "dispatchFlag",
        "onlineOrderingFlag",
        "isAvailableFlag",
        "elveTroFlag",
        "driveThruFlag",
        "breakfastFlag",
        "cakesFlag",
        "creditCardFlag",
        "giftCardsFlag",
        "deliveryFlag",
        "mtdFlag",
        "temporarilyClosedFlag",
        "supportsSplitPayments",
        "supportsManualFire",
        "dineInFlag",
        "supportsScheduledDelivery"
    )

    /**
     * Emits all seventeen flags of StoreFlags in FieldNames order, whether each is true or false,
     * with none skipped.
     */
    override fun a(
        writer: app.json.f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: StoreFlags,
    ) {
        // The first name has no preceding flag to carry it, so it is written directly before the
        // chain of flag writes begins.
        writer.O0("canPickup")
        // One adapter instance serves all seventeen writes, and b reads every flag through this
        // same xc.c_2.f.
        val booleanAdapter = xc.c_2.f
        // Each call writes one flag and then the name of the following field
        ServiceUtilsKt.writeBooleanField(
            value.canPickup,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "dispatchFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.dispatchFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "onlineOrderingFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.onlineOrderingFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "isAvailableFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.isAvailableFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "elveTroFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.elveTroFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "driveThruFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.driveThruFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "breakfastFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.breakfastFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "cakesFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.cakesFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "creditCardFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.creditCardFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "giftCardsFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.giftCardsFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "deliveryFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.deliveryFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "mtdFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.mtdFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "temporarilyClosedFlag"
        )
        ServiceUtilsKt.writeBooleanField(
            value.temporarilyClosedFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "supportsSplitPayments"
        )
        ServiceUtilsKt.writeBooleanField(
            value.supportsSplitPayments,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "supportsManualFire"
        )
        ServiceUtilsKt.writeBooleanField(
            value.supportsManualFire,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "dineInFlag"
        )
        // The name passed here is the last entry of FieldNames. Inserting a flag means changing
        // the name passed by its predecessor as well as adding a new call.
        ServiceUtilsKt.writeBooleanField(
            value.dineInFlag,
            booleanAdapter,
            writer,
            customScalarAdapters,
            "supportsScheduledDelivery"
        )
        // The final flag has no following name, so it is written by booleanAdapter.a itself rather
        // than through writeBooleanField.
        booleanAdapter.a(
            writer,
            customScalarAdapters,
            value.supportsScheduledDelivery
        )
    }

    /**
     * b imposes no order of its own on the fields: each number reader.E0 returns selects one
     * branch, in whatever sequence those numbers arrive.
     */
    override fun b(
        reader: app.json.e_2,
        customScalarAdapters: CustomScalarAdapters,
    ): StoreFlags {
        // All seventeen locals start as null so that, when the loop ends, a flag that never
        // appeared can be told apart from one read as false.
        var canPickup: Boolean? = null
        var dispatchFlag: Boolean? = null
        var onlineOrderingFlag: Boolean? = null
        var isAvailableFlag: Boolean? = null
        var elveTroFlag: Boolean? = null
        var driveThruFlag: Boolean? = null
        var breakfastFlag: Boolean? = null
        var cakesFlag: Boolean? = null
        var creditCardFlag: Boolean? = null
        var giftCardsFlag: Boolean? = null
        var deliveryFlag: Boolean? = null
        var mtdFlag: Boolean? = null
        var temporarilyClosedFlag: Boolean? = null
        var supportsSplitPayments: Boolean? = null
        var supportsManualFire: Boolean? = null
        var dineInFlag: Boolean? = null
        var supportsScheduledDelivery: Boolean? = null
        // The loop's only exit is the return inside the else branch, which any number from
        // reader.E0 other than 0 through 16 reaches.
        while (true) {
            when (reader.E0(FieldNames)) {
                // If a field appears twice, its branch runs twice and the later value overwrites
                // the earlier one.
                0 -> canPickup = xc.c_2.f.b(reader, customScalarAdapters)
                1 -> dispatchFlag = xc.c_2.f.b(reader, customScalarAdapters)
                2 -> onlineOrderingFlag =
                    xc.c_2.f.b(reader, customScalarAdapters)

                3 -> isAvailableFlag =
                    xc.c_2.f.b(reader, customScalarAdapters)

                4 -> elveTroFlag = xc.c_2.f.b(reader, customScalarAdapters)
                5 -> driveThruFlag = xc.c_2.f.b(reader, customScalarAdapters)
                6 -> breakfastFlag = xc.c_2.f.b(reader, customScalarAdapters)
                7 -> cakesFlag = xc.c_2.f.b(reader, customScalarAdapters)
                8 -> creditCardFlag = xc.c_2.f.b(reader, customScalarAdapters)
                9 -> giftCardsFlag = xc.c_2.f.b(reader, customScalarAdapters)
                10 -> deliveryFlag = xc.c_2.f.b(reader, customScalarAdapters)
                11 -> mtdFlag = xc.c_2.f.b(reader, customScalarAdapters)
                12 -> temporarilyClosedFlag =
                    xc.c_2.f.b(reader, customScalarAdapters)

                13 -> supportsSplitPayments =
                    xc.c_2.f.b(reader, customScalarAdapters)

                14 -> supportsManualFire =
                    xc.c_2.f.b(reader, customScalarAdapters)

                15 -> dineInFlag = xc.c_2.f.b(reader, customScalarAdapters)
                // Index 16 is the last branch. A further flag would need a new index here, a new
                // name at the end of FieldNames, a null check, a write call and a constructor
                // argument.
                16 -> supportsScheduledDelivery =
                    xc.c_2.f.b(reader, customScalarAdapters)

                else -> {
                    // Every flag is required: each one still null here is passed by name to
                    // vl.x7_2.b, in FieldNames order, before StoreFlags is built.
                    if (canPickup == null) {
                        vl.x7_2.b(reader, "canPickup")
                    }
                    if (dispatchFlag == null) {
                        vl.x7_2.b(reader, "dispatchFlag")
                    }
                    if (onlineOrderingFlag == null) {
                        vl.x7_2.b(reader, "onlineOrderingFlag")
                    }
                    if (isAvailableFlag == null) {
                        vl.x7_2.b(reader, "isAvailableFlag")
                    }
                    if (elveTroFlag == null) {
                        vl.x7_2.b(reader, "elveTroFlag")
                    }
                    if (driveThruFlag == null) {
                        vl.x7_2.b(reader, "driveThruFlag")
                    }
                    if (breakfastFlag == null) {
                        vl.x7_2.b(reader, "breakfastFlag")
                    }
                    if (cakesFlag == null) {
                        vl.x7_2.b(reader, "cakesFlag")
                    }
                    if (creditCardFlag == null) {
                        vl.x7_2.b(reader, "creditCardFlag")
                    }
                    if (giftCardsFlag == null) {
                        vl.x7_2.b(reader, "giftCardsFlag")
                    }
                    if (deliveryFlag == null) {
                        vl.x7_2.b(reader, "deliveryFlag")
                    }
                    if (mtdFlag == null) {
                        vl.x7_2.b(reader, "mtdFlag")
                    }
                    if (temporarilyClosedFlag == null) {
                        vl.x7_2.b(reader, "temporarilyClosedFlag")
                    }
                    if (supportsSplitPayments == null) {
                        vl.x7_2.b(reader, "supportsSplitPayments")
                    }
                    if (supportsManualFire == null) {
                        vl.x7_2.b(reader, "supportsManualFire")
                    }
                    if (dineInFlag == null) {
                        vl.x7_2.b(reader, "dineInFlag")
                    }
                    if (supportsScheduledDelivery == null) {
                        vl.x7_2.b(reader, "supportsScheduledDelivery")
                    }
                    // The arguments are named, so this call does not depend on the parameter order
                    // of StoreFlags.
                    return StoreFlags(
                        canPickup = canPickup,
                        dispatchFlag = dispatchFlag,
                        onlineOrderingFlag = onlineOrderingFlag,
                        isAvailableFlag = isAvailableFlag,
                        elveTroFlag = elveTroFlag,
                        driveThruFlag = driveThruFlag,
                        breakfastFlag = breakfastFlag,
                        cakesFlag = cakesFlag,
                        creditCardFlag = creditCardFlag,
                        giftCardsFlag = giftCardsFlag,
                        deliveryFlag = deliveryFlag,
                        mtdFlag = mtdFlag,
                        temporarilyClosedFlag = temporarilyClosedFlag,
                        supportsSplitPayments = supportsSplitPayments,
                        supportsManualFire = supportsManualFire,
                        dineInFlag = dineInFlag,
                        supportsScheduledDelivery = supportsScheduledDelivery
                    )
                }
            }
        }
    }
}
