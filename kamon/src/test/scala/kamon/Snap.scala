package kamon

/**
 * Test helper: reads what a Kamon instrument recorded, since Kamon keeps its snapshots to package kamon.
 */
object Snap {
  def apply[A](instrument: Any): A = instrument.asInstanceOf[metric.Instrument.Snapshotting[A]].snapshot(false)
}
