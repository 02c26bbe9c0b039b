/*
 * Reads and writes a family of parcelable types in one tagged-field layout, with kind choosing
 * which type createFromParcel builds and newArray allocates. Each createFromParcel branch takes an
 * end position from mf0.P0, then loops while the parcel position is below it, reading one header
 * int per field and dispatching on its low 16 bits; ids a branch does not list are handed to
 * mf0.K0, and mf0.Q receives the end once the loop finishes. Fields left unread keep their initial
 * values. The static writeToParcel emits pb0 with the field numbers the default branch reads.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

public final class GoogleAuthCreator implements Parcelable.Creator {
    /**
     * Selects the type handled: 0 SignInAccount, 1 SignInConfiguration, 2 Scope, 3 io, 4 y41, 5
     * xq, 6 Status, 7 MessengerHolder, 8 q50, 9 kt1, 10 yq, and any other value pb0.
     */
    public final int kind;

    /**
     * There is no range check, so any kind outside 0 to 10 falls to the pb0 arms of both methods.
     */
    public GoogleAuthCreator(int i) {
        this.kind = i;
    }

    /**
     * Writes request between the position returned by sz0.u0 and the closing sz0.v0 call, so every
     * field is emitted in between; field 9 is never written, and the default branch of
     * createFromParcel never reads it either.
     */
    public static void writeToParcel(pb0 request, Parcel parcel, int flags) {
        int start = sz0.u0(parcel, 20293);
        // Every int and boolean field follows the same two-step pattern: sz0.w0 with the field
        // number and 4, then a single writeInt.
        sz0.w0(parcel, 1, 4);
        parcel.writeInt(request.g);
        sz0.w0(parcel, 2, 4);
        parcel.writeInt(request.h);
        sz0.w0(parcel, 3, 4);
        parcel.writeInt(request.i);
        sz0.p0(parcel, 4, request.j);
        // The binder field is written only when non-null; on reading, iBinder stays null when
        // field 5 is absent or when mf0.y0 returns 0 for it.
        IBinder binder = request.k;
        if (binder != null) {
            // Field 5 is bracketed by sz0.u0 and sz0.v0 like the whole object, rather than being
            // introduced by sz0.w0.
            int binderStart = sz0.u0(parcel, 5);
            parcel.writeStrongBinder(binder);
            sz0.v0(parcel, binderStart);
        }
        sz0.q0(parcel, 6, request.l, flags);
        sz0.n0(parcel, 7, request.m);
        sz0.o0(parcel, 8, request.n, flags);
        sz0.q0(parcel, 10, request.o, flags);
        sz0.q0(parcel, 11, request.p, flags);
        sz0.w0(parcel, 12, 4);
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt(request.q ? 1 : 0);
        sz0.w0(parcel, 13, 4);
        parcel.writeInt(request.r);
        sz0.w0(parcel, 14, 4);
        parcel.writeInt(request.s ? 1 : 0);
        sz0.p0(parcel, 15, request.t);
        sz0.v0(parcel, start);
    }

    /**
     * Allocates an array of the type chosen by kind; the arms mirror createFromParcel so both
     * methods agree on the type for each kind.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 leaves the switch and allocates a SignInAccount array after it.
                break;
            case 1:
                return new SignInConfiguration[i];
            case 2:
                return new Scope[i];
            case 3:
                return new io[i];
            case 4:
                return new y41[i];
            case 5:
                return new xq[i];
            case 6:
                return new Status[i];
            case 7:
                return new MessengerHolder[i];
            case 8:
                return new q50[i];
            case 9:
                return new kt1[i];
            case 10:
                return new yq[i];
            // Every kind outside 0 to 10 lands here and gets a pb0 array.
            default:
                return new pb0[i];
        }
        return new SignInAccount[i];
    }

    /**
     * Builds one object of the kind's type from parcel; fields may arrive in any order because
     * each header is matched by number, and a repeated field number overwrites the value read
     * earlier.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                int end = mf0.P0(parcel);
                // Both strings start as the empty string rather than null, so absent fields 4 and
                // 8 give empty values.
                String str = "";
                String str2 = str;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id; for
                    // instance a header whose low half is 7 selects the GoogleSignInAccount field
                    // whatever its upper half holds.
                    switch ((char) readInt) {
                        case 4:
                            str2 = mf0.y(parcel, readInt);
                            break;
                        case 5:
                        // Ids 5 and 6 share the default path, so they go to mf0.K0 like any id not
                        // listed.
                        case 6:
                        default:
                            mf0.K0(parcel, readInt);
                            break;
                        case 7:
                            googleSignInAccount = (GoogleSignInAccount) mf0.x(parcel, readInt, GoogleSignInAccount.CREATOR);
                            break;
                        case 8:
                            str = mf0.y(parcel, readInt);
                            break;
                    }
                }
                mf0.Q(parcel, end);
                return new SignInAccount(str2, googleSignInAccount, str);
            case 1:
                // SignInConfiguration reads only field 2 as a string and field 5 as
                // GoogleSignInOptions; both stay null when absent.
                int end2 = mf0.P0(parcel);
                String str3 = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 2:
                            str3 = mf0.y(parcel, readInt2);
                            break;
                        case 3:
                        case 4:
                        default:
                            mf0.K0(parcel, readInt2);
                            break;
                        case 5:
                            googleSignInOptions = (GoogleSignInOptions) mf0.x(parcel, readInt2, GoogleSignInOptions.CREATOR);
                            break;
                    }
                }
                mf0.Q(parcel, end2);
                return new SignInConfiguration(str3, googleSignInOptions);
            // Scope takes field 1 as an int defaulting to 0 and field 2 as a string defaulting to
            // null.
            case 2:
                int end3 = mf0.P0(parcel);
                String str4 = null;
                int i = 0;
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    char c = (char) readInt3;
                    if (c == 1) {
                        i = mf0.t0(parcel, readInt3);
                    } else if (c != 2) {
                        mf0.K0(parcel, readInt3);
                    } else {
                        str4 = mf0.y(parcel, readInt3);
                    }
                }
                mf0.Q(parcel, end3);
                return new Scope(str4, i);
            // Only field 1, an Intent, is read; when it is missing io receives null.
            case 3:
                int end4 = mf0.P0(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    if (((char) readInt4) != 1) {
                        mf0.K0(parcel, readInt4);
                    } else {
                        intent = (Intent) mf0.x(parcel, readInt4, Intent.CREATOR);
                    }
                }
                mf0.Q(parcel, end4);
                return new io(intent);
            // Fields 1, 4 and 5 are ints and 2 and 3 booleans, each defaulting to 0 or false; the
            // constructor takes them in field order 1 to 5.
            case 4:
                int end5 = mf0.P0(parcel);
                boolean z = false;
                boolean z2 = false;
                int i2 = 0;
                int i3 = 0;
                int i4 = 0;
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    char c2 = (char) readInt5;
                    if (c2 == 1) {
                        i2 = mf0.t0(parcel, readInt5);
                    } else if (c2 != 2) {
                        if (c2 != 3) {
                            if (c2 != 4) {
                                if (c2 != 5) {
                                    mf0.K0(parcel, readInt5);
                                } else {
                                    i4 = mf0.t0(parcel, readInt5);
                                }
                            } else {
                                i3 = mf0.t0(parcel, readInt5);
                            }
                        } else {
                            z2 = mf0.p0(parcel, readInt5);
                        }
                    } else {
                        z = mf0.p0(parcel, readInt5);
                    }
                }
                mf0.Q(parcel, end5);
                return new y41(i2, z, z2, i3, i4);
            // xq reads ints 1 and 2, a PendingIntent at 3 and a string at 4, though the
            // constructor takes the PendingIntent before the string.
            case 5:
                int end6 = mf0.P0(parcel);
                int i5 = 0;
                int i6 = 0;
                String str5 = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    char c3 = (char) readInt6;
                    if (c3 == 1) {
                        i5 = mf0.t0(parcel, readInt6);
                    } else if (c3 == 2) {
                        i6 = mf0.t0(parcel, readInt6);
                    } else if (c3 == 3) {
                        pendingIntent = (PendingIntent) mf0.x(parcel, readInt6, PendingIntent.CREATOR);
                    } else if (c3 != 4) {
                        mf0.K0(parcel, readInt6);
                    } else {
                        str5 = mf0.y(parcel, readInt6);
                    }
                }
                mf0.Q(parcel, end6);
                return new xq(i5, i6, pendingIntent, str5);
            // Status nests an xq as field 4, decoded through xq.CREATOR.
            case 6:
                int end7 = mf0.P0(parcel);
                int i7 = 0;
                PendingIntent pendingIntent2 = null;
                String str6 = null;
                xq resultInfo = null;
                while (parcel.dataPosition() < end7) {
                    int readInt7 = parcel.readInt();
                    char c4 = (char) readInt7;
                    if (c4 == 1) {
                        i7 = mf0.t0(parcel, readInt7);
                    } else if (c4 == 2) {
                        str6 = mf0.y(parcel, readInt7);
                    } else if (c4 == 3) {
                        pendingIntent2 = (PendingIntent) mf0.x(parcel, readInt7, PendingIntent.CREATOR);
                    } else if (c4 != 4) {
                        mf0.K0(parcel, readInt7);
                    } else {
                        resultInfo = (xq) mf0.x(parcel, readInt7, xq.CREATOR);
                    }
                }
                mf0.Q(parcel, end7);
                return new Status(i7, str6, pendingIntent2, resultInfo);
            // Kind 7 has no header or field loop: it reads a bare strong binder, matching
            // MessengerHolder.writeToParcel, which writes only that binder.
            case 7:
                return new MessengerHolder(parcel.readStrongBinder());
            case 8:
                int end8 = mf0.P0(parcel);
                // Field 3 is a long that defaults to -1 rather than 0 when absent; mf0.Y0 is given
                // 8, the byte width of a long, before readLong.
                long j = -1;
                String str7 = null;
                int i8 = 0;
                while (parcel.dataPosition() < end8) {
                    int readInt8 = parcel.readInt();
                    char c5 = (char) readInt8;
                    if (c5 == 1) {
                        str7 = mf0.y(parcel, readInt8);
                    } else if (c5 == 2) {
                        i8 = mf0.t0(parcel, readInt8);
                    } else if (c5 != 3) {
                        mf0.K0(parcel, readInt8);
                    } else {
                        mf0.Y0(parcel, readInt8, 8);
                        j = parcel.readLong();
                    }
                }
                mf0.Q(parcel, end8);
                return new q50(i8, j, str7);
            // kt1 is built with its no-argument constructor and its four fields are assigned after
            // the loop, so a missing field leaves that field null or 0.
            case 9:
                int end9 = mf0.P0(parcel);
                q50[] featureArr = null;
                int i9 = 0;
                Bundle bundle = null;
                yq parcelConfig = null;
                while (parcel.dataPosition() < end9) {
                    int readInt9 = parcel.readInt();
                    char c6 = (char) readInt9;
                    if (c6 == 1) {
                        bundle = mf0.v(parcel, readInt9);
                    } else if (c6 == 2) {
                        featureArr = (q50[]) mf0.z(parcel, readInt9, q50.CREATOR);
                    } else if (c6 == 3) {
                        i9 = mf0.t0(parcel, readInt9);
                    } else if (c6 != 4) {
                        mf0.K0(parcel, readInt9);
                    } else {
                        parcelConfig = (yq) mf0.x(parcel, readInt9, yq.CREATOR);
                    }
                }
                mf0.Q(parcel, end9);
                kt1 callResult = new kt1();
                callResult.g = bundle;
                callResult.h = featureArr;
                callResult.i = i9;
                callResult.j = parcelConfig;
                return callResult;
            case 10:
                int end10 = mf0.P0(parcel);
                y41 connectionOptions = null;
                boolean z3 = false;
                boolean z4 = false;
                int i10 = 0;
                int[] iArr = null;
                int[] iArr2 = null;
                while (parcel.dataPosition() < end10) {
                    int readInt10 = parcel.readInt();
                    switch ((char) readInt10) {
                        case 1:
                            connectionOptions = (y41) mf0.x(parcel, readInt10, y41.CREATOR);
                            break;
                        case 2:
                            z3 = mf0.p0(parcel, readInt10);
                            break;
                        case 3:
                            z4 = mf0.p0(parcel, readInt10);
                            break;
                        case 4:
                            // For an int array the value from mf0.y0 decides the path: zero gives
                            // null, otherwise createIntArray reads the array and the position is
                            // then set to the field start plus that value, so the next header is
                            // read from there whatever createIntArray consumed; for example 12
                            // from position 100 resumes at 112.
                            int size = mf0.y0(parcel, readInt10);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                iArr = null;
                                break;
                            } else {
                                iArr = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            }
                        case 5:
                            i10 = mf0.t0(parcel, readInt10);
                            break;
                        case 6:
                            // Field 6 repeats the same handling for the second int array.
                            int size2 = mf0.y0(parcel, readInt10);
                            int dataPosition2 = parcel.dataPosition();
                            if (size2 == 0) {
                                iArr2 = null;
                                break;
                            } else {
                                iArr2 = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition2 + size2);
                                break;
                            }
                        default:
                            mf0.K0(parcel, readInt10);
                            break;
                    }
                }
                mf0.Q(parcel, end10);
                return new yq(connectionOptions, z3, z4, iArr, i10, iArr2);
            // The pb0 branch also serves any kind not listed above.
            default:
                int end11 = mf0.P0(parcel);
                Bundle bundle2 = new Bundle();
                // Scopes and both feature arrays start from pb0.u and pb0.v and the bundle from a
                // fresh Bundle, so absent fields 6, 7, 10 and 11 fall back to these instead of
                // null; fields 10 and 11 start out sharing the same pb0.v array.
                Scope[] scopeArr = pb0.u;
                q50[] featureArr2 = pb0.v;
                q50[] featureArr3 = featureArr2;
                int i11 = 0;
                int i12 = 0;
                int i13 = 0;
                boolean z5 = false;
                int i14 = 0;
                boolean z6 = false;
                String str8 = null;
                IBinder iBinder = null;
                Account account = null;
                String str9 = null;
                while (parcel.dataPosition() < end11) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 1:
                            i11 = mf0.t0(parcel, readInt11);
                            break;
                        case 2:
                            i12 = mf0.t0(parcel, readInt11);
                            break;
                        case 3:
                            i13 = mf0.t0(parcel, readInt11);
                            break;
                        case 4:
                            str8 = mf0.y(parcel, readInt11);
                            break;
                        case 5:
                            // Field 5 uses the same value-then-jump pattern as the int arrays,
                            // leaving iBinder null when mf0.y0 returns zero.
                            int size3 = mf0.y0(parcel, readInt11);
                            int dataPosition3 = parcel.dataPosition();
                            if (size3 == 0) {
                                iBinder = null;
                                break;
                            } else {
                                iBinder = parcel.readStrongBinder();
                                parcel.setDataPosition(dataPosition3 + size3);
                                break;
                            }
                        case 6:
                            scopeArr = (Scope[]) mf0.z(parcel, readInt11, Scope.CREATOR);
                            break;
                        case 7:
                            bundle2 = mf0.v(parcel, readInt11);
                            break;
                        case 8:
                            account = (Account) mf0.x(parcel, readInt11, Account.CREATOR);
                            break;
                        case 10:
                            featureArr2 = (q50[]) mf0.z(parcel, readInt11, q50.CREATOR);
                            break;
                        case 11:
                            featureArr3 = (q50[]) mf0.z(parcel, readInt11, q50.CREATOR);
                            break;
                        case 12:
                            z5 = mf0.p0(parcel, readInt11);
                            break;
                        case 13:
                            i14 = mf0.t0(parcel, readInt11);
                            break;
                        case 14:
                            z6 = mf0.p0(parcel, readInt11);
                            break;
                        case 15:
                            str9 = mf0.y(parcel, readInt11);
                            break;
                        default:
                            mf0.K0(parcel, readInt11);
                            break;
                    }
                }
                mf0.Q(parcel, end11);
                // Argument order follows the field numbers 1 to 8 and 10 to 15, the same order
                // writeToParcel emits them.
                return new pb0(i11, i12, i13, str8, iBinder, scopeArr, bundle2, account, featureArr2, featureArr3, z5, i14, z6, str9);
        }
    }
}
