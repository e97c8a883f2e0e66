/*
 * Holds three converters built once during class initialization. Two are ConstraintConverters,
 * each wrapping a RewardsLambda selected by its own number. The third is an AddressFormatter built
 * from the two maps of a ReferenceMap that another RewardsLambda fills.
 */
package app.rewards.ui2;

import java.util.HashMap;

import app.cart4.RewardsLambda;
import app.constraint.AddressFormatter;
import app.constraint.ConstraintConverter;
import app.constraint.ReferenceMap;

public abstract class RewardsConverters {
    public static final ConstraintConverter firstConverter;
    public static final ConstraintConverter secondConverter;
    public static final AddressFormatter converterMap;

    static {
        RewardsLambda rewardsLambda = new RewardsLambda(13);
        firstConverter = new ConstraintConverter(rewardsLambda);
        RewardsLambda rewardsLambda2 = new RewardsLambda(14);
        secondConverter = new ConstraintConverter(rewardsLambda2);
        RewardsLambda rewardsLambda3 = new RewardsLambda(15);
        ReferenceMap referenceMap = new ReferenceMap();
        // The two maps are created and set on the ReferenceMap before the lambda runs. Whatever it
        // registers therefore lands in these same HashMaps, which are then handed to the
        // AddressFormatter.
        HashMap keyToRef = referenceMap.keyToRef = new HashMap<>();
        HashMap keyToHelper = referenceMap.keyToHelper = new HashMap<>();
        rewardsLambda3.invoke(referenceMap);
        converterMap = new AddressFormatter(keyToRef, keyToHelper);
    }
}
