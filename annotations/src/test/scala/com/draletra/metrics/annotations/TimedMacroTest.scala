/*
 * Compiles a snippet at runtime through a toolbox to check that the Timed macro annotation rejects
 * a val with a compile error.
 */
package com.draletra.metrics.annotations

import org.junit.Assert.{assertThrows, assertTrue}
import org.junit.Test

import scala.reflect.runtime.currentMirror
import scala.tools.reflect.{ToolBox, ToolBoxError}

class TimedMacroTest {
  @Test def refusesAVal(): Unit = {
    // Macro annotations only expand with this option enabled.
    val toolBox = currentMirror.mkToolBox(options = "-Ymacro-annotations")
    val code = "import com.draletra.metrics.annotations.Timed; object A { @Timed val x = 1 }"
    val error = assertThrows(classOf[ToolBoxError], () => toolBox.compile(toolBox.parse(code)))
    assertTrue(error.getMessage, error.getMessage.contains("Invalid annottee, only defs are allowed."))
  }
}
