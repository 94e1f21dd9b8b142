/*
 * Decodes Parcel data into one of many object kinds, chosen by an integer fixed when the creator
 * is built, so one Parcelable.Creator class can serve as the CREATOR for each of them.
 * createFromParcel switches on that integer. Most branches first get an end position from
 * validateObjectHeader. They then loop over the fields, reading an int header per field and using
 * its low 16 bits as the field id. Known ids are stored into locals, other ids go to
 * skipUnknownField, and ensureAtEnd runs before the locals go to a constructor. newArray switches
 * on the same integer to allocate an array of the matching element type, so both switches must map
 * each value to the same type. Values 0 to 28 have their own branches and every other value falls
 * to the last one.
 */
package auth.identity.parcel;

import credentials.BooleanRequest;
import credentials.BooleanResponse;
import credentials.BundleHolder;
import credentials.BundleRequestA;
import credentials.BundleRequestB;
import credentials.BundleRequestC;
import credentials.CredentialEntry;
import credentials.EmptyParcelB;
import credentials.EmptyParcelC;
import credentials.EmptyParcelD;
import credentials.EmptyParcelE;
import credentials.EmptyRequest;
import credentials.EmptyResponse;
import credentials.FlagParcel;
import credentials.PendingIntentHolderA;
import credentials.PendingIntentHolderB;
import credentials.PendingIntentRequest;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.c_2;
import com.google.android.gms.auth.api.identity.e_2;
import com.google.android.gms.auth.api.identity.f_2;
import com.google.android.gms.auth.api.identity.g_2;
import com.google.android.gms.auth.api.identity.h;
import com.google.android.gms.auth.api.identity.i_2;
import com.google.android.gms.auth.api.identity.j_2;
import com.google.android.gms.auth.api.identity.k_2;
import com.google.android.gms.auth.api.identity.n_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import parcel.ParcelReader;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several types; {@link #type} selects which one is read.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. It is final, so an instance
     * decodes one kind for its whole life. Values 0 through 28 have dedicated branches; any other
     * value, negative ones included, reaches the default branches that build and allocate f_2.
     */
    public final int type;

    /**
     * No range check is done here. An out-of-range type is accepted and only shows up later as f_2
     * output from both methods.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns a new object on each call, read from the parcel's current position. Fields absent
     * from the data keep the local defaults: null, false, 0, or the empty strings of branch 9.
     * When the same id appears twice, the later read overwrites the earlier one, because each case
     * simply assigns its local.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Every branch except 1 and 20 follows one pattern. The end position comes from
        // validateObjectHeader before any field is read, and the loop stops once dataPosition
        // reaches it. Each header int is cast to char, which keeps only its low 16 bits as the
        // field id; for example, a header of 0x00040002 gives id 2. The whole int is still passed
        // on to the reader call for that field.
        switch (this.type) {
            case 0: {
                // The end returned here is the bound for the loop below; data past it is not part
                // of this object.
                int end = ParcelReader.validateObjectHeader(parcel);
                int first = 0;
                String name = null;
                int second = 0;
                // Each pass consumes one header int and then one field, so the position moves
                // forward until it is no longer below end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2, 3 and 4 are read. There is no case for id 1, so a field with that id
                    // is handled like any unknown id and skipped.
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            name = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            second = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // An unknown id is not treated as an error. The full header is handed
                            // to skipUnknownField and the loop goes on to the next header.
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Runs only after the loop has consumed every field up to end, so it sees this
                // object's final position.
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor arguments follow the id order 2, 3, 4; any id left unread keeps
                // its default of 0 or null.
                return new SessionInfo(first, name, second);
            }
            // This branch has no object header and no field loop; the value is a single bare int
            // at the current position.
            case 1: {
                // The int is read without a header, so no id or length is involved and exactly one
                // int is consumed.
                int code = parcel.readInt();
                try {
                    // A code that forValue does not accept raises UnknownResponseCodeException. It
                    // is rethrown as an unchecked IllegalArgumentException with the original as
                    // its cause, so createFromParcel declares no checked exception.
                    return ResponseCode.forValue(code);
                } catch (UnknownResponseCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            // Branches 2, 5 and 6 share this single-field shape: id 1 holds a boolean, any other
            // id is skipped, and a missing id 1 leaves false. Only the constructed type differs
            // between the three.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This if/else is a one-case switch: id 1 is read, everything else is skipped.
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // An empty object, with no fields before end, still builds a FlagParcel, carrying
                // false.
                return new FlagParcel(flag);
            }
            // Branches 3, 4 and 16 to 19 read no fields at all. The loop skips every field
            // present, so any data inside the object is consumed and ignored, and an empty object
            // gives the same result.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The result never depends on the parcel's contents; the loop only moves the
                // position to end.
                return new EmptyRequest();
            }
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyResponse();
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BooleanRequest(flag);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BooleanResponse(flag);
            }
            // A nested object field is decoded by handing its header and the field type's CREATOR
            // to createParcelable, and the result is cast to the expected type. Id 1 holds a
            // PendingIntent and id 2 a BundleHolder; either stays null when absent.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                BundleHolder bundleHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            bundleHolder = (BundleHolder) ParcelReader.createParcelable(parcel, header, BundleHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1, 2.
                return new PendingIntentRequest(pendingIntent, bundleHolder);
            }
            // Id 1 is a string and id 2 a Bundle; both stay null when missing.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String key = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            key = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(key, bundle);
            }
            // Unlike the other string fields in this method, ids 1, 5 and 6 start as empty
            // strings, so a missing field gives an empty string rather than null. The origin at id
            // 4 and both bundles still default to null.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // This local named type hides the field this.type inside this block. The outer
                // switch has already used the field, so branch selection is not affected, but any
                // use of the field in this block would need this.type.
                String type = "";
                String first = "";
                String second = "";
                Bundle bundle = null;
                Bundle bundle2 = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            type = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        case 3:
                            bundle2 = ParcelReader.createBundle(parcel, header);
                            break;
                        case 4:
                            origin = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            first = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            second = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 6, so the two bundles come before origin even
                // though the locals are declared in a different order.
                return new CredentialEntry(type, bundle, bundle2, origin, first, second);
            }
            // Branches 10, 11 and 13 share one shape: id 1 is a Bundle, other ids are skipped, and
            // only the constructed type differs.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelReader.createBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleRequestA(bundle);
            }
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelReader.createBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleRequestB(bundle);
            }
            // Id 1 is a typed list whose elements are each decoded through
            // CredentialEntry.CREATOR, the type branch 9 builds. Id 4 is a ResultReceiver, read
            // through its CREATOR like other nested objects. Each local stays null when its id is
            // absent.
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList entries = null;
                Bundle bundle = null;
                String origin = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            entries = ParcelReader.createTypedList(parcel, header, CredentialEntry.CREATOR);
                            break;
                        case 2:
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        case 3:
                            origin = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            resultReceiver = (ResultReceiver) ParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the four values in id order 1 to 4.
                return new GetCredentialRequest(entries, bundle, origin, resultReceiver);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelReader.createBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleRequestC(bundle);
            }
            // Branches 14, 15 and 24 share this shape: id 1 is a PendingIntent, other ids are
            // skipped, and the three differ only in the type they build.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentHolderA(pendingIntent);
            }
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentHolderB(pendingIntent);
            }
            // Same skip-everything loop as branches 3 and 4; see the note there.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyParcelB();
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyParcelC();
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyParcelD();
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyParcelE();
            }
            // Branch 20 does not use the field-header format at all. The parcel is given straight
            // to the ParcelImpl constructor from androidx.versionedparcelable, which reads its own
            // layout.
            case 20:
                return new ParcelImpl(parcel);
            // This is the widest branch: eleven ids, each read with the reader that matches its
            // type. Id 1 is a typed list decoded with Scope.CREATOR and id 5 an Account. The four
            // booleans default to false and the int at id 11 to 0.
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList scopes = null;
                Bundle bundle = null;
                Account account = null;
                String first = null;
                String second = null;
                String third = null;
                boolean flag1 = false;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            first = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            flag1 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            flag2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            second = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            third = ParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            flag3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        case 10:
                            flag4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            value = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 11, so the Account at id 5 sits between the
                // second boolean and the second string.
                return new AuthorizationRequest(scopes, first, flag1, flag2, account, second, third, flag3, bundle, flag4, value);
            }
            // Ids 1 to 3 are strings and id 4 a list of strings. Ids 5 and 6 are nested objects
            // read through their CREATORs, and id 7 is a Bundle.
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                PendingIntent pendingIntent = null;
                GoogleSignInAccount googleSignInAccount = null;
                String first = null;
                String second = null;
                String third = null;
                ArrayList strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            second = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            third = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            strings = ParcelReader.createStringList(parcel, header);
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 7:
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 7, which is the reverse of the order the locals
                // are declared in.
                return new c_2(first, second, third, strings, googleSignInAccount, pendingIntent, bundle);
            }
            // Four of the eight ids (1, 2, 6 and 7) are nested objects, each decoded through its
            // own type's CREATOR. Ids 3 to 5 are a string, a boolean and an int, and id 8 is a
            // second boolean.
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                h first = null;
                e_2 second = null;
                String text = null;
                boolean flag1 = false;
                int value = 0;
                g_2 third = null;
                f_2 fourth = null;
                boolean flag2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = (h) ParcelReader.createParcelable(parcel, header, h.CREATOR);
                            break;
                        case 2:
                            // The id 2 object uses e_2.CREATOR, the same type branch 28 builds;
                            // the id 7 object uses f_2.CREATOR, the type of the default branch.
                            second = (e_2) ParcelReader.createParcelable(parcel, header, e_2.CREATOR);
                            break;
                        case 3:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            flag1 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            value = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            third = (g_2) ParcelReader.createParcelable(parcel, header, g_2.CREATOR);
                            break;
                        case 7:
                            fourth = (f_2) ParcelReader.createParcelable(parcel, header, f_2.CREATOR);
                            break;
                        case 8:
                            flag2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 8.
                return new i_2(first, second, text, flag1, value, third, fourth, flag2);
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Built with a null PendingIntent when id 1 is absent.
                return new j_2(pendingIntent);
            }
            // This branch has the same two-field layout as the default branch, but with the ids
            // swapped: here id 1 is the string and id 2 the boolean.
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new n_2(text, flag);
            }
            // Two string ids, each null when absent, passed in id order.
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            second = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ClearTokenRequest(first, second);
            }
            // Ids 1 to 4 are strings, id 5 a boolean, id 6 an int, and id 7 a list whose elements
            // are decoded with n_2.CREATOR, the type branch 25 builds.
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                ArrayList items = null;
                boolean flag = false;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            second = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            third = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            fourth = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            value = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            items = ParcelReader.createTypedList(parcel, header, n_2.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 7, so the list at id 7 comes last even though its
                // local is declared fifth.
                return new k_2(first, second, third, fourth, flag, value, items);
            }
            // Here id 1 is a boolean rather than a string as in branch 27. Ids 6 and 8 are lists:
            // one of strings and one decoded with n_2.CREATOR.
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                ArrayList strings = null;
                ArrayList items = null;
                String fourth = null;
                boolean flag1 = false;
                boolean flag2 = false;
                boolean flag3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag1 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            first = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            second = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            flag2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            third = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            strings = ParcelReader.createStringList(parcel, header);
                            break;
                        case 7:
                            flag3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            items = ParcelReader.createTypedList(parcel, header, n_2.CREATOR);
                            break;
                        case 9:
                            fourth = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The nine values go to the constructor in id order 1 to 9, so booleans and
                // strings alternate as their ids do.
                return new e_2(flag1, first, second, flag2, third, strings, flag3, items, fourth);
            }
            // Reached for type 29 and above and for any negative type. Id 1 is the boolean and id
            // 2 the string, the reverse of branch 25.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the string first, so here the argument order does not
                // match the id order; for example, data with id 1 = true and id 2 = "a" gives
                // f_2("a", true).
                return new f_2(text, flag);
            }
        }
    }

    /**
     * Allocates an array of length i whose element type matches what createFromParcel returns for
     * the same type value. All elements start as null, and a negative length throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The cases must stay aligned with createFromParcel. If they drift apart, the array's
        // element type would not match the objects this creator decodes, and storing one would
        // throw ArrayStoreException.
        switch (this.type) {
            case 0:
                return new SessionInfo[i];
            case 1:
                // Matches branch 1, which returns the result of ResponseCode.forValue.
                return new ResponseCode[i];
            case 2:
                return new FlagParcel[i];
            case 3:
                return new EmptyRequest[i];
            case 4:
                return new EmptyResponse[i];
            case 5:
                return new BooleanRequest[i];
            case 6:
                return new BooleanResponse[i];
            case 7:
                return new PendingIntentRequest[i];
            case 8:
                return new BundleHolder[i];
            case 9:
                return new CredentialEntry[i];
            case 10:
                return new BundleRequestA[i];
            case 11:
                return new BundleRequestB[i];
            case 12:
                return new GetCredentialRequest[i];
            case 13:
                return new BundleRequestC[i];
            case 14:
                return new PendingIntentHolderA[i];
            case 15:
                return new PendingIntentHolderB[i];
            case 16:
                return new EmptyParcelB[i];
            case 17:
                return new EmptyParcelC[i];
            case 18:
                return new EmptyParcelD[i];
            case 19:
                return new EmptyParcelE[i];
            // ParcelImpl is the type branch 20 returns, so the array matches even though that
            // branch skips the header format.
            case 20:
                return new ParcelImpl[i];
            case 21:
                return new AuthorizationRequest[i];
            case 22:
                return new c_2[i];
            case 23:
                return new i_2[i];
            case 24:
                return new j_2[i];
            case 25:
                return new n_2[i];
            case 26:
                return new ClearTokenRequest[i];
            case 27:
                return new k_2[i];
            case 28:
                return new e_2[i];
            // Same fallback as createFromParcel: every type outside 0 to 28 maps to f_2.
            default:
                return new f_2[i];
        }
    }
}
