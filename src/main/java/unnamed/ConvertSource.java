package unnamed;

/** A value that converts itself with the given defaults. */
public interface ConvertSource {
    Object convert(ConverterDefaults defaults);
}
