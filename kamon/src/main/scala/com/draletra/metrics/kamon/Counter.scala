/*
 * Adapts a Kamon counter to the core Counter, forwarding each delta unchanged; the default delta
 * is 1.
 */
package com.draletra.metrics.kamon

import com.draletra.metrics.core

class Counter(metric: kamon.metric.Counter) extends core.Counter {
  override def increment(delta: Long = 1): Unit = {
    metric.increment(delta)
    ()
  }
}
