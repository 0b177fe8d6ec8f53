/*
 * Checks that the Counter, Histogram and Timer wrappers pass their values on to the underlying
 * Kamon instruments, read back through Snap.
 */
package com.draletra.metrics.kamon

import kamon.{Kamon, Snap}
import kamon.metric.Distribution
import org.junit.Assert.assertEquals
import org.junit.Test

import scala.concurrent.duration._

class WrappersTest {
  @Test def counterIncrements(): Unit = {
    val metric = Kamon.counter("test.counter").withoutTags()
    val counter = new Counter(metric)
    counter.increment()
    // Snap reads without resetting, so the value accumulates: 1 after the first increment, then 6
    // after adding 5.
    assertEquals(1L, Snap[Long](metric))
    counter.increment(5)
    assertEquals(6L, Snap[Long](metric))
  }

  @Test def histogramRecordsValues(): Unit = {
    val metric = Kamon.histogram("test.histogram").withoutTags()
    val histogram = new Histogram(metric)
    histogram.add(3)
    histogram.add(40)
    val recorded = Snap[Distribution](metric)
    assertEquals((2L, 3L, 40L), (recorded.count, recorded.min, recorded.max))
  }

  @Test def timerRecordsNanoseconds(): Unit = {
    val metric = Kamon.timer("test.timer").withoutTags()
    val timer = new Timer(metric)
    // 2 ms is recorded as 2,000,000 nanoseconds.
    timer.update(2.millis)
    // Kamon's histograms keep two significant digits.
    assertEquals(2000000.0, Snap[Distribution](metric).max.toDouble, 20000.0)
    // The start and stop pair adds a second sample to the same timer, so the count becomes 2.
    timer.start().stop()
    assertEquals(2L, Snap[Distribution](metric).count)
  }
}
