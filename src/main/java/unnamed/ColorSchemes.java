/*
 * Builds a static map from scheme entries to color definitions, once, when the class is first
 * initialized. Most values are ColorSpec objects made from three things: an ordered list of
 * ColorStop colors, an optional list of per-stop Integer weights and an int setting. Two values
 * are the shared AnimatedGlowRing and AnimatedGlowAura singletons instead. Colors come either from
 * ColorConversions.fromArgb applied to long literals or from the ColorStop.NEUTRAL and
 * ColorStop.BASE constants. Several colors are computed once into locals and reused across
 * entries.
 */
package unnamed;

import java.util.Map;

public abstract class ColorSchemes {
    /**
     * A raw Map filled by MapUtils.mapOf from SchemeEntry pairs, assigned only in the static block
     * below. Its values mix ColorSpec with the two animated singletons, so code reading it cannot
     * assume every value is a ColorSpec.
     */
    public static final Map colorSchemes;

    static {
        // Each literal here is larger than Integer.MAX_VALUE, which is why they are written as
        // long. Each conversion runs once, and the red, blue, green and yellow locals are then
        // shared by several entries. For example, blue is a stop in the blue, neutral, red entry
        // and again in the neutral, blue entry.
        long red = ColorConversions.fromArgb(4291701049L);
        long blue = ColorConversions.fromArgb(4278205861L);
        long green = ColorConversions.fromArgb(4278225989L);
        long yellow = ColorConversions.fromArgb(4294954496L);
        // NEUTRAL and BASE are ready-made constants passed straight into new ColorStop wrappers.
        // Neutral is the stop reused most: it appears in most entries and forms the whole
        // single-stop list in two of them.
        long neutral = ColorStop.NEUTRAL;
        long base = ColorStop.BASE;
        // Boxed once and shared by both weight lists, each of which gives one weight per stop. The
        // first weighted entry has an outer color, a middle color and the outer color again,
        // weighted 1, 2, 1, so the middle weight is twice each end weight. The second weighted
        // entry uses 2, 1, 2, so each end weight is twice the middle one.
        Integer one = 1;
        Integer two = 2;

        // The ColorSpec int argument is 6 in most entries and 4 in the three entries whose stops
        // end with red. It is 2 only in the two entries that pass a weight list; every other
        // ColorSpec passes null for weights. Single-stop entries are built with listOfSingle
        // instead of listOf. Editing an entry with weights means keeping its weight list the same
        // length as its stop list, as both existing ones are.
        colorSchemes = MapUtils.mapOf(new SchemeEntry[]{
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(red), new ColorStop(neutral), new ColorStop(ColorConversions.fromArgb(4282871888L))}), null, 6)),
                new SchemeEntry("", AnimatedGlowRing.INSTANCE),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(base), new ColorStop(ColorConversions.fromArgb(4292673536L)), new ColorStop(yellow)}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(blue), new ColorStop(neutral), new ColorStop(red)}), null, 4)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4289336603L)), new ColorStop(ColorConversions.fromArgb(4294033152L)),
                        new ColorStop(ColorConversions.fromArgb(4289336603L))}),
                        CollectionUtils.listOf(new Integer[]{one, two, one}), 2)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(green), new ColorStop(neutral), new ColorStop(red)}), null, 4)),
                new SchemeEntry("", AnimatedGlowAura.INSTANCE),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(neutral), new ColorStop(ColorConversions.fromArgb(4292613180L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4278201215L)), new ColorStop(yellow), new ColorStop(red)}), null, 4)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4278212535L)), new ColorStop(ColorConversions.fromArgb(4294956800L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(neutral), new ColorStop(blue), new ColorStop(ColorConversions.fromArgb(4292160286L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4289600552L)), new ColorStop(neutral),
                        new ColorStop(ColorConversions.fromArgb(4280370827L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOfSingle(new ColorStop(ColorConversions.fromArgb(4293069335L))), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4294901760L)), new ColorStop(neutral)}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4294940979L)), new ColorStop(neutral),
                        new ColorStop(ColorConversions.fromArgb(4279470088L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOfSingle(new ColorStop(neutral)), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOfSingle(new ColorStop(neutral)), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOfSingle(new ColorStop(ColorConversions.fromArgb(4292749584L))), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(neutral), new ColorStop(ColorConversions.fromArgb(4292285466L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(neutral), new ColorStop(ColorConversions.fromArgb(4278931106L)),
                        new ColorStop(ColorConversions.fromArgb(4293794853L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4278217383L)), new ColorStop(yellow)}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4291301422L)), new ColorStop(neutral)}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4290382895L)), new ColorStop(neutral),
                        new ColorStop(ColorConversions.fromArgb(4278198363L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(neutral), new ColorStop(ColorConversions.fromArgb(4278203776L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4279066287L)), new ColorStop(neutral)}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(neutral), new ColorStop(ColorConversions.fromArgb(4278228590L)),
                        new ColorStop(ColorConversions.fromArgb(4292224530L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4294901760L)), new ColorStop(neutral),
                        new ColorStop(ColorConversions.fromArgb(4279703446L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4278219470L)), new ColorStop(base), new ColorStop(neutral)}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4288557113L)), new ColorStop(neutral),
                        new ColorStop(ColorConversions.fromArgb(4288557113L))}),
                        CollectionUtils.listOf(new Integer[]{two, one, two}), 2)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4294818067L)), new ColorStop(ColorConversions.fromArgb(4278217284L)),
                        new ColorStop(ColorConversions.fromArgb(4290848557L))}), null, 6)),
                new SchemeEntry("", new ColorSpec(CollectionUtils.listOf(new ColorStop[]{
                        new ColorStop(ColorConversions.fromArgb(4294761737L)), new ColorStop(ColorConversions.fromArgb(4292481562L))}), null, 6))
        });
    }
}
