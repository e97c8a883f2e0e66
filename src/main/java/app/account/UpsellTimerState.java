/*
 * Holds a ReferralStateController, a MutableStateFlow from j1_2.c(null), and an upsell frequency
 * in seconds.
 */
package app.account;

import app.config3.RemoteConfigRepository;
import app.flow.j1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpsellTimerState {
    public final ReferralStateController repository;
    public final MutableStateFlow<Object> timerState;
    public final long upsellFrequencySeconds;

    public UpsellTimerState(RemoteConfigRepository remoteConfigRepository, ReferralStateController repository) {
        this.repository = repository;
        // Read once from remote config at construction and kept in a final field, so later config
        // changes do not reach this instance.
        this.upsellFrequencySeconds = remoteConfigRepository.getRemoteConfig().e("upsell_frequency_timer_seconds");
        this.timerState = j1_2.c(null);
    }
}
