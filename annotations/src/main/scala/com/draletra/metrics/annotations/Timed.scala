/*
 * Marks definitions with an annotation whose compile-time expansion is handed to TimedMacro.impl,
 * with an optional metric name.
 */
package com.draletra.metrics.annotations

import scala.annotation.StaticAnnotation
import scala.language.experimental.macros

class Timed(metricName: String = TimedMacro.DEFAULT_METRIC_NAME) extends StaticAnnotation {
  /**
   * The compiler calls this with the annotated definitions and replaces them with the result of
   * impl.
   */
  def macroTransform(annottees: Any*): Any = macro TimedMacro.impl
}
