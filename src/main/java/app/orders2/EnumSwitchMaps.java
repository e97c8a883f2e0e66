/*
 * Builds lookup tables that translate the ordinals of order status, progress state and order stage
 * into small case numbers from 1 upward, leaving 0 for any ordinal not listed. Each slot is
 * written in its own try block that ignores NoSuchFieldError, so a failure on one constant does
 * not stop the remaining slots from being filled.
 */
package app.orders2;

import app.orders.model.OrderStage;
import app.orders.model.OrderStageCompanion;
import app.orders.model.OrderStatus;
import app.orders.model.OrderStatusCompanion;
import app.orders.model.ProgressState;

public abstract class EnumSwitchMaps {
  // Only the status lookup table is published through this field.
  public static final int[] $SwitchMap$app$orders$model$OrderStatus;

  static {
    // The array is sized by the enum's constant count, so every ordinal has a slot; slots not set
    // below keep 0.
    int[] statusMap = new int[OrderStatus.values().length];
    try {
      statusMap[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStatusCompanion companion = OrderStatus.Companion;
      statusMap[1] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStatusCompanion companion = OrderStatus.Companion;
      statusMap[2] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStatusCompanion companion = OrderStatus.Companion;
      // Index 4 receives case 4 and index 3 receives case 5, so case numbers do not follow ordinal
      // order; ordinal 3 maps to 5.
      statusMap[4] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStatusCompanion companion = OrderStatus.Companion;
      statusMap[3] = 5;
    } catch (NoSuchFieldError ignored) {}
    // Progress ordinals 2, 0, 1 and 3 receive cases 1 to 4 in that order.
    int[] progressMap = new int[ProgressState.values().length];
    try {
      progressMap[2] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      ProgressState state = ProgressState.COMPLETED;
      progressMap[0] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      ProgressState state = ProgressState.COMPLETED;
      progressMap[1] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      ProgressState state = ProgressState.COMPLETED;
      progressMap[3] = 4;
    } catch (NoSuchFieldError ignored) {}
    // Stage ordinals map out of order: 3 gives 1, 6 gives 2, 4 gives 3, 2 gives 4, 1 gives 5, 0
    // gives 6 and 5 gives 7.
    int[] stageMap = new int[OrderStage.values().length];
    try {
      stageMap[3] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStageCompanion companion = OrderStage.Companion;
      stageMap[6] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStageCompanion companion = OrderStage.Companion;
      stageMap[4] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStageCompanion companion = OrderStage.Companion;
      stageMap[2] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStageCompanion companion = OrderStage.Companion;
      stageMap[1] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStageCompanion companion = OrderStage.Companion;
      stageMap[0] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      OrderStageCompanion companion = OrderStage.Companion;
      stageMap[5] = 7;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$app$orders$model$OrderStatus = statusMap;
  }
}
