/*
 * Adapts a Kamon timer to the core timer interface: update records a given duration as
 * nanoseconds, while start returns a handle whose stop ends Kamon's measurement.
 */
package com.draletra.metrics.kamon

import com.draletra.metrics.core

import scala.concurrent.duration.FiniteDuration

class Timer(metric: kamon.metric.Timer) extends core.Timer {
  /**
   * Records nanoseconds: 2 milliseconds becomes 2000000.
   */
  override def update(duration: FiniteDuration): Unit = metric.record(duration.toNanos)
  /**
   * Each call opens a separate measurement, recorded only once its handle is stopped.
   */
  override def start(): StartStopTimer = new StartStopTimer(metric.start())

}

private[metrics] class StartStopTimer(ctx: kamon.metric.Timer.Started) extends core.StartStopTimer {
  override def stop(): Unit = {
    // Binding to _ discards stop's result.
    val _ = ctx.stop()
  }
}
