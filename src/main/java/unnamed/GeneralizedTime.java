package unnamed;

import java.util.Date;

/**
 * Generalized time whose canonical encoding adds missing minutes and seconds
 * and trims trailing zero digits of a fractional second, including the decimal
 * point when nothing else remains.
 */
public final class GeneralizedTime extends AbstractTime {


    public final byte[] getCanonicalBytes() {
        byte[] contents = this.contents;
      // Only forms ending in 'Z' are rewritten. Any other ending returns the stored array itself,
      // not a copy.
      if (contents[contents.length - 1] != 'Z') {
        return contents;
      }
      if (!this.hasMinutes()) {
        // The 'Z' is replaced by "0000Z", so the array grows by 4. For example, YYYYMMDDHHZ
        // becomes YYYYMMDDHH0000Z.
        byte[] bytes = new byte[contents.length + 4];
        System.arraycopy(contents, 0, bytes, 0, contents.length - 1);
        System.arraycopy(ByteStrings.asciiBytes("0000Z"), 0, bytes, contents.length - 1, 5);
        return bytes;
      }
      if (!this.hasSeconds()) {
        // The 'Z' is replaced by "00Z", so the array grows by 2.
        byte[] bytes = new byte[contents.length + 2];
        System.arraycopy(contents, 0, bytes, 0, contents.length - 1);
        System.arraycopy(ByteStrings.asciiBytes("00Z"), 0, bytes, contents.length - 1, 3);
        return bytes;
      }
      else if(hasFractionalSeconds()) {
         // Scans back from the byte before 'Z' over trailing zeros. "...45.500Z" stops at '5' and
         // gives "...45.5Z". "...45.000Z" stops at '.', which is then dropped too, giving
         // "...45Z".
         int GZ = contents.length - 2;
         while (GZ > 0 && contents[GZ] == '0') GZ--;

         if (contents[GZ] == '.') {
            byte[] bytes = new byte[GZ + 1];
            System.arraycopy(contents, 0, bytes, 0, GZ);
            bytes[GZ] = 'Z';
            return bytes;
         } else {
            byte[] bytes = new byte[GZ + 2];
            System.arraycopy(contents, 0, bytes, 0, GZ + 1);
            bytes[GZ + 1] = 'Z';
            return bytes;
         }
      } //else seconds
      return contents;
   }

   /**
     * Create a GeneralizedTime object from the passed in byte[].
     *
     * @param _contents The byte representation of the time.
     */
   public GeneralizedTime(byte[] _contents) {
      super(_contents);
   }

   @Override
   public final void encode(Asn1Writer _writer, boolean explicit) {
      // Tag 24 is the universal tag for GeneralizedTime. The canonical bytes are encoded, not the
      // stored ones.
      _writer.writeEncoded(24, explicit, this.getCanonicalBytes());
   }

   @Override
   public final int encodedLength(boolean explicit) {
      return Asn1Writer.lengthOf(this.getCanonicalBytes().length, explicit);
   }

   @Override
   public final Asn1Object getDerForm() {
      return this;
   }

   @Override
   public final Asn1Object getDlForm() {
      return this;
   }

   public GeneralizedTime(Date _date) {
      super(_date);
   }
}
