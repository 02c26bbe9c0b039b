/*
 * Binder stub for sign-in callbacks that completes a pending result with the status read from an
 * incoming parcel. The type chosen at construction decides which code is accepted: type 0 handles
 * code 102 and type 1 handles code 103. A matching code passes the status to the pending result
 * and writes a reply with no exception. The other of those two codes throws
 * UnsupportedOperationException. Code 101 reads an account and a status and then fails a
 * requirement, and unknown codes return false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInCallbackStub extends StubBinder implements IInterface
{
    public final int type;
    public final SignInPendingResult pendingResult;

    public SignInCallbackStub(SignInPendingResult basePendingResult, int n)
    {
        // The interface descriptor names the sign-in callback interface, so incoming calls are
        // matched against it.
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 1);
        this.type = n;
        this.pendingResult = basePendingResult;
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2)
    {
        final BasePendingResult pendingResult = this.pendingResult;
        final int type = this.type;
        switch (n)
        {
            case 101:
                Parcelable.Creator drc = GoogleSignInAccount.CREATOR;
                final GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, drc);

                drc = Status.CREATOR;
                final Status readParcelable = (Status) ParcelReader.readParcelable(parcel, drc);
                // The parcel is finished after both parcelables are read, before the requirement
                // failure.
                ParcelReader.finishRead(parcel);

                Requirements.fail();
                return false;
            case 102:
                drc = Status.CREATOR;
                final Status status = (Status) ParcelReader.readParcelable(parcel, drc);
                ParcelReader.finishRead(parcel);

                switch (type)
                {
                    case 0:
                        pendingResult.e(status);
                        // The reply records no exception, so the caller sees the call as
                        // completed.
                        parcel2.writeNoException();
                        return true;
                }
                throw new UnsupportedOperationException();
            case 103:
                drc = Status.CREATOR;
                final Status status2 = (Status) ParcelReader.readParcelable(parcel, drc);
                ParcelReader.finishRead(parcel);

                switch (type)
                {
                    case 1:
                        pendingResult.e(status2);
                        parcel2.writeNoException();
                        return true;
                }
                throw new UnsupportedOperationException();
        }
        return false;
    }
}
