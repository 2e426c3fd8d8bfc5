/*
 * Rebuilds many unrelated record types from a Parcel through one Parcelable.Creator, picking the
 * layout by the int given at construction. createFromParcel and newArray switch on that same
 * value, so a new code needs a case in both. Codes 0 to 13 and 28 read their values positionally,
 * in a fixed order with no markers, and code 10 hands the whole parcel to ParcelImpl.CREATOR.
 * Codes 14 to 27 and the default read a bounded block of headered fields, which may arrive in any
 * order, and pass headers they do not handle to xk5.j.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class ParcelableCreator implements Parcelable.Creator {
   /**
    * Fixed when the creator is built and consulted on every call; 0 to 28 each pick one layout,
    * and any other value, negatives included, falls to the default NamedVersion layout.
    */
   public final int type;

   public ParcelableCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The positional cases carry no field markers, so each must read values in exactly the order
      // and width its writer used; one wrong read shifts every read after it.
      switch (this.type) {
         case 0: {
            // getClass() on a null parcel throws NullPointerException here, before anything is
            // read.
            parcel.getClass();
            // The result code comes first, then an int marker; the Intent follows only when that
            // marker is nonzero. E.g. ints 5 then 0 give IntentResult(null, 5) and leave no Intent
            // to read.
            int code = parcel.readInt();
            return new IntentResult(parcel.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(parcel) : null, code);
         }
         case 1: {
            FlagParcel flagParcel = new FlagParcel(parcel);
            // The flag byte comes after whatever FlagParcel's constructor consumed, so it must be
            // read only after construction; any nonzero byte, e.g. 2, counts as true.
            byte flagByte = parcel.readByte();
            flagParcel.flag = flagByte == 0 ? false : true;
            return flagParcel;
         }
         case 2:
            return new TypedItemA(parcel);
         case 3:
            return new TypedItemB(parcel);
         case 4: {
            int key = parcel.readInt();
            return new LazyKey(key);
         }
         case 5: {
            NamedCounter counter = new NamedCounter();
            counter.name = parcel.readString();
            counter.count = parcel.readInt();
            return counter;
         }
         case 6: {
            ListsHolder holder = new ListsHolder();
            holder.currentKey = null;
            holder.extraKeys = new ArrayList();
            holder.itemList = new ArrayList();
            // Eight reads in stream order: two string lists, a TypedItemA array, the index,
            // currentKey, another string list, then the TypedItemB and NamedCounter lists. Every
            // default set above is overwritten, and createStringArrayList gives null for a list
            // written as null.
            holder.primaryKeys = parcel.createStringArrayList();
            holder.secondaryKeys = parcel.createStringArrayList();
            holder.itemArray = parcel.createTypedArray(TypedItemA.CREATOR);
            holder.index = parcel.readInt();
            holder.currentKey = parcel.readString();
            holder.extraKeys = parcel.createStringArrayList();
            holder.itemList = parcel.createTypedArrayList(TypedItemB.CREATOR);
            holder.counters = parcel.createTypedArrayList(NamedCounter.CREATOR);
            return holder;
         }
         case 7:
            return new ParcelRecord(parcel);
         case 8: {
            parcel.getClass();
            // The second getClass() throws NullPointerException when the stream holds a null
            // IntentSender. The Intent and the two ints are read inside the argument list, where
            // Java's left-to-right evaluation keeps them in stream order.
            Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
            sender.getClass();
            return new PendingIntentRequest((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
         }
         case 9: {
            // CountedItem's constructor reads first; the count is the next int after its data.
            CountedItem item = new CountedItem(parcel);
            item.count = parcel.readInt();
            return item;
         }
         case 10:
            return ParcelImpl.CREATOR.createFromParcel(parcel);
         case 11:
            // Codes 11 to 13 each hold one bare primitive, with no marker or length.
            return new FloatHolder(parcel.readFloat());
         case 12:
            return new IntValueHolder(parcel.readInt());
         case 13:
            return new LongHolder(parcel.readLong());
         case 14: {
            // The value from xk5.k bounds the block: the loop runs until dataPosition reaches it,
            // so every branch, the xk5.j fallback included, has to move the position forward or
            // the loop would not end.
            int end = xk5.k(parcel);
            Bundle bundle = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Casting the header to char keeps its low 16 bits as the field number, e.g. header
               // 0x00100002 selects field 2; the full header still goes to the xk5 calls. Without
               // a field 2 the bundle stays null.
               if ((char) header != 2) {
                  xk5.j(parcel, header);
               } else {
                  bundle = xk5.a(parcel, header);
               }
            }

            // xk5.e receives the same end value after the loop, once every field in the block has
            // been consumed.
            xk5.e(parcel, end);
            return new BundleHolder(bundle);
         }
         case 15: {
            int end = xk5.k(parcel);
            ArrayList timings = null;
            int code = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     xk5.j(parcel, header);
                  } else {
                     Parcelable.Creator<TimingRecord> creator = TimingRecord.CREATOR;
                     // A zero size yields null rather than an empty list. Otherwise the position
                     // is set to start + size after the list is built, so the next header is read
                     // at the field's stated end, however much the list reader consumed.
                     int size = xk5.i(parcel, header);
                     int start = parcel.dataPosition();
                     if (size != 0) {
                        timings = parcel.createTypedArrayList(creator);
                        parcel.setDataPosition(start + size);
                     } else {
                        timings = null;
                     }
                  }
               } else {
                  // Field 1 is the int code; when it is absent the code stays 0.
                  code = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            return new IntListHolder(code, timings);
         }
         case 16: {
            int end = xk5.k(parcel);
            int first = 0;
            int second = 0;
            Intent intent = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        xk5.j(parcel, header);
                     } else {
                        intent = (Intent) xk5.b(parcel, header, Intent.CREATOR);
                     }
                  } else {
                     second = xk5.h(parcel, header);
                  }
               } else {
                  first = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Fields 1, 2 and 3 fill the first, second and third constructor arguments; missing
            // ints stay 0 and a missing Intent stays null.
            return new IntentRecord(first, second, intent);
         }
         case 17: {
            int end = xk5.k(parcel);
            long expiration = 0L;
            String id = null;
            String idToken = null;
            String email = null;
            String displayName = null;
            Uri photoUrl = null;
            String serverAuthCode = null;
            String obfuscatedId = null;
            ArrayList scopes = null;
            String givenName = null;
            String familyName = null;
            // Each field number from 1 to 12 fills one GoogleSignInAccount argument; unset
            // strings, photo URL and scopes stay null, while versionCode and expiration stay 0.
            int versionCode = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     versionCode = xk5.h(parcel, header);
                     break;
                  case 2:
                     id = xk5.c(parcel, header);
                     break;
                  case 3:
                     idToken = xk5.c(parcel, header);
                     break;
                  case 4:
                     email = xk5.c(parcel, header);
                     break;
                  case 5:
                     displayName = xk5.c(parcel, header);
                     break;
                  case 6:
                     photoUrl = (Uri) xk5.b(parcel, header, Uri.CREATOR);
                     break;
                  case 7:
                     serverAuthCode = xk5.c(parcel, header);
                     break;
                  case 8:
                     // xk5.l is called with the header and 8, the byte width of the long that
                     // readLong takes next.
                     xk5.l(parcel, header, 8);
                     expiration = parcel.readLong();
                     break;
                  case 9:
                     obfuscatedId = xk5.c(parcel, header);
                     break;
                  case 10: {
                     Parcelable.Creator<Scope> creator = Scope.CREATOR;
                     int size = xk5.i(parcel, header);
                     int start = parcel.dataPosition();
                     if (size != 0) {
                        // Scopes follow the same rule as the timing list in code 15: zero size
                        // gives null, otherwise the position is reset to the field's end.
                        scopes = parcel.createTypedArrayList(creator);
                        parcel.setDataPosition(start + size);
                     } else {
                        scopes = null;
                     }
                     break;
                  }
                  case 11:
                     givenName = xk5.c(parcel, header);
                     break;
                  case 12:
                     familyName = xk5.c(parcel, header);
                     break;
                  default:
                     xk5.j(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Arguments follow field order 1 to 12 exactly.
            return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expiration, obfuscatedId, scopes, givenName, familyName);
         }
         case 18: {
            int end = xk5.k(parcel);
            ArrayList<String> values = null;
            String name = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     xk5.j(parcel, header);
                  } else {
                     name = xk5.c(parcel, header);
                  }
               } else {
                  // Field 1 is a string list under the same zero-size and reset-to-field-end rule;
                  // field 2 is the name.
                  int size = xk5.i(parcel, header);
                  int start = parcel.dataPosition();
                  if (size != 0) {
                     values = parcel.createStringArrayList();
                     parcel.setDataPosition(start + size);
                  } else {
                     values = null;
                  }
               }
            }

            xk5.e(parcel, end);
            return new NamedStringList(name, values);
         }
         case 19: {
            int end = xk5.k(parcel);
            int code = 0;
            hd0 result = null;
            BinderRecord binderRecord = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        xk5.j(parcel, header);
                     } else {
                        binderRecord = (BinderRecord) xk5.b(parcel, header, BinderRecord.CREATOR);
                     }
                  } else {
                     result = (hd0) xk5.b(parcel, header, hd0.CREATOR);
                  }
               } else {
                  code = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Missing fields leave code 0 and both nested objects null.
            return new ApiResultHolder(code, result, binderRecord);
         }
         case 20: {
            int end = xk5.k(parcel);
            // ninth starts at -1 while the other ints start at 0, so a block without field 9
            // yields -1 there.
            int ninth = -1;
            int first = 0;
            int second = 0;
            int third = 0;
            int eighth = 0;
            String sixth = null;
            String seventh = null;
            long startTime = 0L;
            long endTime = 0L;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1:
                     first = xk5.h(parcel, header);
                     break;
                  case 2:
                     second = xk5.h(parcel, header);
                     break;
                  case 3:
                     third = xk5.h(parcel, header);
                     break;
                  case 4:
                     // Fields 4 and 5 are longs, each preceded by xk5.l with width 8 before
                     // readLong.
                     xk5.l(parcel, header, 8);
                     startTime = parcel.readLong();
                     break;
                  case 5:
                     xk5.l(parcel, header, 8);
                     endTime = parcel.readLong();
                     break;
                  case 6:
                     sixth = xk5.c(parcel, header);
                     break;
                  case 7:
                     seventh = xk5.c(parcel, header);
                     break;
                  case 8:
                     eighth = xk5.h(parcel, header);
                     break;
                  case 9:
                     ninth = xk5.h(parcel, header);
                     break;
                  default:
                     xk5.j(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Arguments follow field order 1 to 9, with the two times passed fourth and fifth.
            return new TimingRecord(first, second, third, startTime, endTime, sixth, seventh, eighth, ninth);
         }
         case 21: {
            int end = xk5.k(parcel);
            Account account = null;
            GoogleSignInAccount signInAccount = null;
            int third = 0;
            int code = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           xk5.j(parcel, header);
                        } else {
                           // Field 4 nests a GoogleSignInAccount, read through its own CREATOR.
                           signInAccount = (GoogleSignInAccount) xk5.b(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                     } else {
                        third = xk5.h(parcel, header);
                     }
                  } else {
                     account = (Account) xk5.b(parcel, header, Account.CREATOR);
                  }
               } else {
                  code = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Constructor order matches field order: code, account, the field-3 int, then the
            // sign-in account.
            return new AccountRecord(code, account, third, signInAccount);
         }
         case 22: {
            int end = xk5.k(parcel);
            IBinder binder = null;
            hd0 result = null;
            int code = 0;
            boolean fourth = false;
            boolean fifth = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           if (field != 5) {
                              xk5.j(parcel, header);
                           } else {
                              fifth = xk5.g(parcel, header);
                           }
                        } else {
                           fourth = xk5.g(parcel, header);
                        }
                     } else {
                        result = (hd0) xk5.b(parcel, header, hd0.CREATOR);
                     }
                  } else {
                     // Field 2 is a binder: a zero size leaves it null; otherwise readStrongBinder
                     // runs and the position is reset to the field's end, as with the lists.
                     int size = xk5.i(parcel, header);
                     int start = parcel.dataPosition();
                     if (size != 0) {
                        binder = parcel.readStrongBinder();
                        parcel.setDataPosition(start + size);
                     } else {
                        binder = null;
                     }
                  }
               } else {
                  code = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Missing fields leave code 0, a null binder and result, and both booleans false.
            return new BinderRecord(code, binder, result, fourth, fifth);
         }
         case 23: {
            int end = xk5.k(parcel);
            String scopeUri = null;
            int versionCode = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     xk5.j(parcel, header);
                  } else {
                     scopeUri = xk5.c(parcel, header);
                  }
               } else {
                  versionCode = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            return new Scope(scopeUri);
         }
         case 24: {
            int end = xk5.k(parcel);
            Intent intent = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != 1) {
                  xk5.j(parcel, header);
               } else {
                  intent = (Intent) xk5.b(parcel, header, Intent.CREATOR);
               }
            }

            xk5.e(parcel, end);
            // Only field 1 is used; without it the holder wraps null.
            return new IntentHolder(intent);
         }
         case 25: {
            int end = xk5.k(parcel);
            int fifth = 0;
            int fourth = 0;
            int first = 0;
            boolean second = false;
            boolean third = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           if (field != 5) {
                              xk5.j(parcel, header);
                           } else {
                              fifth = xk5.h(parcel, header);
                           }
                        } else {
                           fourth = xk5.h(parcel, header);
                        }
                     } else {
                        third = xk5.g(parcel, header);
                     }
                  } else {
                     second = xk5.g(parcel, header);
                  }
               } else {
                  first = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Arguments follow field order 1 to 5: an int, the booleans from fields 2 and 3, then
            // two ints.
            return new FlagsRecord(first, second, third, fourth, fifth);
         }
         case 26: {
            int end = xk5.k(parcel);
            int versionCode = 0;
            int statusCode = 0;
            String message = null;
            PendingIntent pendingIntent = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           xk5.j(parcel, header);
                        } else {
                           message = xk5.c(parcel, header);
                        }
                     } else {
                        pendingIntent = (PendingIntent) xk5.b(parcel, header, PendingIntent.CREATOR);
                     }
                  } else {
                     statusCode = xk5.h(parcel, header);
                  }
               } else {
                  versionCode = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Stream order is version, status, pending intent, message, but the constructor takes
            // the pending intent after the message.
            return new hd0(versionCode, statusCode, pendingIntent, message);
         }
         case 27: {
            int end = xk5.k(parcel);
            int statusCode = 0;
            PendingIntent pendingIntent = null;
            String message = null;
            hd0 result = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        if (field != 4) {
                           xk5.j(parcel, header);
                        } else {
                           result = (hd0) xk5.b(parcel, header, hd0.CREATOR);
                        }
                     } else {
                        pendingIntent = (PendingIntent) xk5.b(parcel, header, PendingIntent.CREATOR);
                     }
                  } else {
                     message = xk5.c(parcel, header);
                  }
               } else {
                  statusCode = xk5.h(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Status takes its code, message and pending intent from fields 1, 2 and 3, in that
            // order.
            return new Status(statusCode, message, pendingIntent);
         }
         case 28:
            // As with codes 0 to 13 there is no block: the binder is read straight from the
            // current position.
            return new BinderHolder(parcel.readStrongBinder());
         default: {
            // Any unlisted code, negatives included, reads this layout: field 1 name, field 2 int
            // code, field 3 long version.
            int end = xk5.k(parcel);
            String name = null;
            int code = 0;
            // version starts at -1, so a block without field 3 yields -1, while a missing code
            // yields 0 and a missing name null.
            long version = -1L;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               char field = (char) header;
               if (field != 1) {
                  if (field != 2) {
                     if (field != 3) {
                        xk5.j(parcel, header);
                     } else {
                        xk5.l(parcel, header, 8);
                        version = parcel.readLong();
                     }
                  } else {
                     code = xk5.h(parcel, header);
                  }
               } else {
                  name = xk5.c(parcel, header);
               }
            }

            xk5.e(parcel, end);
            // Arguments run in reverse field order: version, code, name.
            return new NamedVersion(version, code, name);
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Must map every code to the class createFromParcel returns for it, because typed-array
      // readers store each created object into this array; a mismatched element type would throw
      // ArrayStoreException.
      switch (this.type) {
         case 0:
            return new IntentResult[size];
         case 1:
            return new FlagParcel[size];
         case 2:
            return new TypedItemA[size];
         case 3:
            return new TypedItemB[size];
         case 4:
            return new LazyKey[size];
         case 5:
            return new NamedCounter[size];
         case 6:
            return new ListsHolder[size];
         case 7:
            return new ParcelRecord[size];
         case 8:
            return new PendingIntentRequest[size];
         case 9:
            return new CountedItem[size];
         case 10:
            // ParcelImpl matches the objects that ParcelImpl.CREATOR returns for code 10.
            return new ParcelImpl[size];
         case 11:
            return new FloatHolder[size];
         case 12:
            return new IntValueHolder[size];
         case 13:
            return new LongHolder[size];
         case 14:
            return new BundleHolder[size];
         case 15:
            return new IntListHolder[size];
         case 16:
            return new IntentRecord[size];
         case 17:
            return new GoogleSignInAccount[size];
         case 18:
            return new NamedStringList[size];
         case 19:
            return new ApiResultHolder[size];
         case 20:
            return new TimingRecord[size];
         case 21:
            return new AccountRecord[size];
         case 22:
            return new BinderRecord[size];
         case 23:
            return new Scope[size];
         case 24:
            return new IntentHolder[size];
         case 25:
            return new FlagsRecord[size];
         case 26:
            return new hd0[size];
         case 27:
            return new Status[size];
         case 28:
            return new BinderHolder[size];
         default:
            // Any other code, as in createFromParcel's default.
            return new NamedVersion[size];
      }
   }
}
