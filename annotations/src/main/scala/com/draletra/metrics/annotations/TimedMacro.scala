/*
 * Rewrites an annotated def so its body runs inside a registry timer. The metric name comes from
 * the annotation prefix, and the def is matched in either its typed or its inferred-return form.
 */
package com.draletra.metrics.annotations

import scala.reflect.macros.whitebox.Context

object TimedMacro {

  val DEFAULT_METRIC_NAME = "method.time"

  def impl(c: Context)(annottees: c.Expr[Any]*): c.Tree = {
    import c.universe._

    def metricNameOf(tree: Tree) = tree match {
      case q"new Timed($name)" => Some(name)
      case _                   => None
    }

    def isDefaultPrefix(tree: Tree) = tree match {
      case q"new Timed" => true
      case _            => false
    }

    val prefix: c.Tree = c.prefix.tree

    val metricName = metricNameOf(prefix) match {
      // The argument is evaluated at compile time, so it must be a constant; @Timed("db.query")
      // gives "db.query".
      case Some(name)                      => c.eval[String](c.Expr(name))
      case None if isDefaultPrefix(prefix) => DEFAULT_METRIC_NAME
      // Any other prefix shape, such as a named argument, fails the expansion.
      case _                               => throw new RuntimeException(s"$prefix not valid prefix.tree")
    }

    // Runs the body inside a global timer tagged with the fully qualified method name
    def wrapTimed(tname: TermName, body: Tree) = {
      // The tag value joins the enclosing owner's full name with the method name; owner a.B and
      // method run give "a.B.run".
      q"""_root_.com.draletra.metrics.GlobalRegistry.timer($metricName, Set(_root_.com.draletra.metrics.core.Tag("methodName", ${s"${c.internal.enclosingOwner.fullName}.$tname"}))).time {$body}"""
    }

    annottees.map(_.tree) match {
      case q"$mods def $tname[..$tparams](...$paramss): $tpt = $expr" :: Nil =>
        q"$mods def $tname[..$tparams](...$paramss): $tpt = ${wrapTimed(tname, expr)}"
      case q"$mods def $tname[..$tparams](...$paramss) = $expr" :: Nil =>
        q"$mods def $tname[..$tparams](...$paramss) = ${wrapTimed(tname, expr)}"
      // Classes, vals and groups of several annottees all abort here.
      case _ =>
        c.abort(c.enclosingPosition, "Invalid annottee, only defs are allowed.")
    }
  }
}
