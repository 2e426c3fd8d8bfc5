package unnamed;

import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public abstract
class ShareLinkCodec
{
  /** Matches links given without a scheme. */
  public static final SchemelessLinkMatcher schemelessMatcher = new SchemelessLinkMatcher();

  /** Returns the short Crockford Base32 code of a UUID, or a prefix of the input if it is not a UUID. */
  public static
  String toShortCode(final String uuid)
  {
    final String normalized = Uuids.normalize(uuid);
    final String inner1;
    if (normalized != null)
    {
      BigInteger n = new BigInteger(StringsJvm.replace(normalized, "-", ""), 16);
      final char[] chars = new char[26];
      for (int i = 25; i >= 0; --i)
      {
        chars[i] = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt(
          n.and(BigInteger.valueOf(31)).intValue());

        n = n.shiftRight(5);
      }
      inner1 = new String(chars);
    }
    else
    {
      inner1 = null;
    }
    if (inner1 != null)
    {
      return Strings.take(6, inner1);
    }
    return Strings.take(8, uuid);
  }

  /** Returns null if the code is not a Crockford Base32 encoded UUID. */
  public static
  String fromShortCode(final String shortCode)
  {
    // Only ASCII is accepted
    for (int i = 0; i < shortCode.length(); i++)
      if (shortCode.charAt(i) > 127)
        return null;

    // Normalize and check if it is a correct representation
    {
      final String cased = shortCode.toUpperCase(Locale.ROOT);
      final List<Character> chars = new ArrayList<>(cased.length());
      for (int i = 0; i < cased.length(); i++)
      {
        final char c = cased.charAt(i);
        chars.add(c == 'I' || c == 'L'
                  ? '1'
                  : c == 'O'
                  ? '0'
                  : c);
      }

      // The number of digits matches a UUID
      if (chars.size() == 26)
      {
        // The first digit in the 26 digit long representation may only encode
        // 3 bits of the 128 bits of an UUID.
        final char first = (Character) CollectionExtensions.first(chars);
        if (first >= '0' && first < '8')
        {
          BigInteger n = BigInteger.ZERO;
          for (char c : chars)
          {
            int idx = Strings.indexOf("0123456789ABCDEFGHJKMNPQRSTVWXYZ", c, 0, 6);
            if (idx < 0)
              return null;

            n = n.shiftLeft(5).or(BigInteger.valueOf(idx));
          }

          final String hex = n.toString(16), hex32 = Strings.padStart(32, hex);
          final String part1 = Strings.take(8, hex32),
                       part2 = hex32.substring(8, 12),
                       part3 = hex32.substring(12, 16),
                       part4 = hex32.substring(16, 20),
                       part5 = hex32.substring(20);

          return StringBuilders.of(part1, "-", part2, "-", part3)
            .append("-").append(part4)
            .append("-").append(part5)
            .toString();
        }
      }
    }

    return null;
  }

  /** Returns null if the code is not valid. */
  public static
  String resolveShortCode(final String raw)
  {
    // Convert non printable characters to spaces,
    final List<Character> replaced = new ArrayList<>(raw.length());
    for (int i = 0; i < raw.length(); i++)
    {
      final char c = raw.charAt(i);
      replaced.add(CharChecks.isNonPrintable(c) ? ' ' : c);
    }
    final String cleaned1 = CollectionExtensions.joinToString(replaced, "", null, null, null, 62);
    // Drop spaces and dashes.
    final StringBuilder builder = new StringBuilder();
    for (int i = 0; i < cleaned1.length(); i++)
    {
      final char c = cleaned1.charAt(i);
      if (c != ' ' && c != '-')
        builder.append(c);
    }
    final String cleaned0 = builder.toString();

    // Handle a complete Base32 code.
    final String resolved1 = fromShortCode(cleaned0);
    if (resolved1 != null)
    {
      return resolved1;
    }

    // Split into chunks and drop the empty ones.
    final Iterable<String> chunks0 = Strings.split(cleaned1, new char[]{' '});
    final List<String> input = new ArrayList<>();
    for (final String chunk : chunks0)
    {
      if (chunk.length() > 0)
        input.add(chunk);
    }
    if (input.size() == 1)
    {
      // Only one chunk on the input.
      return normalizeLink((String) CollectionExtensions.single(input));
    }
    else
    {
      // Only one distinct resolved chunk on the input.
      final List<String> resolved = new ArrayList<>();
      for (final String line : input)
      {
        final String link = normalizeLink(line);
        if (link != null)
          resolved.add(link);
      }
      final List<String> links = CollectionExtensions.toList(new LinkedHashSet<>(resolved));

      return links.size() == 1
             ? links.get(0)
             : null;
    }
  }

  /** Returns the UUID a link or code refers to, or null. */
  public static
  String normalizeLink(final String raw)
  {
    final String link1 = schemelessMatcher.matches(raw)
                         ? "https://".concat(raw)
                         : raw;

    final String link3;
    if (Strings.contains(link1, "://", false))
    {
      Object parsed;
      try
      {
        parsed = new URI(link1);
      }
      catch (final Throwable e)
      {
        parsed = new FailureResult(e);
      }
      final URI uri = (URI) (parsed instanceof FailureResult ? null : parsed);

      if (uri == null
       || uri.getRawQuery() != null
       || uri.getRawFragment() != null
       || uri.getRawUserInfo() != null
       || uri.getPort() != -1)
      {
        return null;
      }

      final String path1 = uri.getRawPath();
      if (path1 == null)
      {
        return null;
      }

      final String path0 = Strings.removeSuffix(path1, "/");

      if (StringsJvm.areEqual(uri.getScheme(), "https")
       && (StringsJvm.areEqual(uri.getHost(), "links.example")
        || StringsJvm.areEqual(uri.getHost(), "www.links.example"))
       && StringsJvm.startsWith(path0, "/", false))
      {
        link3 = Strings.removePrefix(path0, "/");
      }
      else if (StringsJvm.areEqual(uri.getScheme(), "linkapp")
            && StringsJvm.areEqual(uri.getHost(), "")
            && StringsJvm.startsWith(path0, "/", false))
      {
        link3 = Strings.removePrefix(path0, "/");
      }
      else
      {
        return null;
      }
    }
    else
    {
      link3 = link1;
    }

    final String inner1 = Uuids.normalize(link3);
    if (inner1 != null)
    {
      return inner1;
    }

    return fromShortCode(StringsJvm.replace(link3, "-", ""));
  }
}
