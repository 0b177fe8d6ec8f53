/*
 * Creates Kamon-backed timers, turning each Tag into a key-value pair of a Kamon TagSet.
 */
package com.draletra.metrics

import _root_.kamon.Kamon
import _root_.kamon.tag.TagSet

object GlobalRegistry {
  def timer(name: String, tags: Set[core.Tag]): core.Timer =
    new kamon.Timer(Kamon.timer(name).withTags(TagSet.from(tags.map(t => t.key -> t.value).toMap)))
}
