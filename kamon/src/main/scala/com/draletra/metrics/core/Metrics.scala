package com.draletra.metrics.core

import scala.concurrent.duration.FiniteDuration

case class Tag(key: String, value: String)

trait Counter {
  def increment(delta: Long = 1): Unit
}

trait Gauge

trait Histogram {
  def add(value: Long): Unit
}

trait Timer {
  def update(duration: FiniteDuration): Unit
  def start(): StartStopTimer

  /**
   * Runs f between start and stop, stopping also when f throws.
   */
  def time[A](f: => A): A = {
    val started = start()
    try f finally started.stop()
  }
}

trait StartStopTimer {
  def stop(): Unit
}
