/*
 * Adapts a Kamon histogram to the core Histogram, recording each added value in the wrapped
 * metric.
 */
package com.draletra.metrics.kamon

import com.draletra.metrics.core

class Histogram(metric: kamon.metric.Histogram) extends core.Histogram {
  override def add(value: Long): Unit = {
    metric.record(value)
  }
}
