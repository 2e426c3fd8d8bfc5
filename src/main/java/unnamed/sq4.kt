package unnamed

/**
 * emoji2's EmojiMetadata as spans see it: [c] holds its flags (4: has no glyph).
 */
interface sq4 {
    val c: Int
}
