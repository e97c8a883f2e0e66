/*
 * Marker interface declaring no methods; implementers share only the type.
 */
package deal.redeem;

public interface DealRedeemEvent {
}
