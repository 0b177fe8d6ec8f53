/*
 * Checks that methods annotated with Timed record one timer sample per call, under the default
 * metric name or a given one, even when the method throws.
 */
package com.draletra.metrics

import _root_.kamon.{Kamon, Snap}
import _root_.kamon.metric.Distribution
import com.draletra.metrics.annotations.Timed
import org.junit.Assert.{assertEquals, assertThrows}
import org.junit.Test

class TimedTest {
  @Timed def plain(x: Int): Int = x + 1
  @Timed("test.named") def named(): String = "done"
  @Timed("test.failing") def failing(): Int = throw new IllegalStateException("failed")

  /**
   * Counts the samples of the named timer tagged with the method's fully qualified name.
   */
  private def calls(name: String, method: String) =
    Snap[Distribution](Kamon.timer(name).withTag("methodName", s"com.draletra.metrics.TimedTest.$method")).count

  @Test def timesEachCall(): Unit = {
    assertEquals(2, plain(1))
    assertEquals("done", named())
    named()
    // A Timed method with no name reports under method.time.
    assertEquals(1L, calls("method.time", "plain"))
    assertEquals(2L, calls("test.named", "named"))
  }

  @Test def timesACallThatThrows(): Unit = {
    assertThrows(classOf[IllegalStateException], () => failing())
    assertEquals(1L, calls("test.failing", "failing"))
  }
}
