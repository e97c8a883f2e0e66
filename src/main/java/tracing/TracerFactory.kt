/*
 * Builds tracers and context propagators over a CoreTracer. createTracer puts the core tracer into
 * both slots of a MenuRepository, then wraps that repository with the propagator in a
 * DispatchHolder. When the flag is on, it looks up the rum feature through the lazily resolved
 * core. Every path returns that same holder.
 */
package tracing

import fi.CoreTracer

import app.dashboard.MultiSourceLambda

import ig.MenuRepository

import ih.ContextPropagator

import jh.SpanTracer

import app.dispatch9.DispatchHolder

import app.dispatch11.DelegatingHandler

import lh.TracingFactory

import lr.d_2

import mg.FeatureHost

import rg.RumIntegration

import app.ui.deals.CameraScanOverlay

class TracerFactory(
  val sdkCore: FeatureHost,
  val delegate: CoreTracer,
  val propagator: d_2
) : TracingFactory {

  val rumIntegrationEnabled: Boolean = true

  /**
   * The factory is cast to () -> FeatureHost? and invoked on each createTracer call.
   */
  val sdkCoreReference: DelegatingHandler = DelegatingHandler(MultiSourceLambda(sdkCore, 29))

  @Suppress("UnsafeThirdPartyFunctionCall")
  override fun createTracer(): SpanTracer {
    val builder = MenuRepository()
    builder.tracer = delegate
    builder.delegate = delegate
    val tracer = DispatchHolder(builder, propagator)
    if (rumIntegrationEnabled) {
      @Suppress("UNCHECKED_CAST")
      val core = (sdkCoreReference.factory as () -> FeatureHost?).invoke()
      // A null core skips the feature lookup.
      if (core != null) {
        val feature = core.getFeature("rum")
        if (feature != null) {
          // This runs only when the core reports a rum feature.
          CameraScanOverlay.checkFeatureName("rum")
          // A rum feature, whether or not it is a RumIntegration, returns the same tracer.
          if (feature is RumIntegration) {
            return tracer
          }
          return tracer
        }
      }
    }
    return tracer
  }

  @Suppress("UnsafeThirdPartyFunctionCall")
  override fun createPropagator(): ContextPropagator =
    DispatchHolder(sdkCore.coreContext(), delegate.propagate())

}
