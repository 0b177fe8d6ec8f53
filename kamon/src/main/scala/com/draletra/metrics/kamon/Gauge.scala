/*
 * Wraps a Kamon gauge as a core Gauge and adds no members of its own.
 */
package com.draletra.metrics.kamon

import com.draletra.metrics.core

class Gauge(metric: kamon.metric.Gauge) extends core.Gauge
