// Stand-in for PayU: payment parameters (key a, txnid b, amount c, productinfo d, surl e, furl f, hash g, udf1-5 h-l, email m, firstname n, user credentials q, card number S, store card Z ("1"/"0"), ...).
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentParams implements Parcelable {
    public String a, b, c, d, e, f, g, h, i, j, k, l, m, n, q, t, v, w, x, y, z, A, I, J, K, L, M, O, P, T, U, V, W, X, Y, c0, S, Z;

    public void p(String value) {
        c = value;
    }

    public void x(String value) {
        d = value;
    }

    public void t(String value) {
        n = value;
    }

    public void s(String value) {
        m = value;
    }

    public void H(String value) {
        b = value;
    }

    public void G(String value) {
        e = value;
    }

    public void u(String value) {
        f = value;
    }

    public void n(String value) {
        v = value;
    }

    public void o(String value) {
        w = value;
    }

    public void q(String value) {
        x = value;
    }

    public void F(String value) {
        y = value;
    }

    public void r(String value) {
        z = value;
    }

    public void I(String value) {
        A = value;
    }

    public void w(String value) {
        t = value;
    }

    public void y(String value) {
        I = value;
    }

    public void z(String value) {
        J = value;
    }

    public void A(String value) {
        K = value;
    }

    public void D(String value) {
        L = value;
    }

    public void B(String value) {
        M = value;
    }

    public void E(String value) {
        O = value;
    }

    public void C(String value) {
        P = value;
    }

    public void v(String value) {
        g = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeString(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(l);
        dest.writeString(m);
        dest.writeString(n);
        dest.writeString(q);
        dest.writeString(t);
        dest.writeString(v);
        dest.writeString(w);
        dest.writeString(x);
        dest.writeString(y);
        dest.writeString(z);
        dest.writeString(A);
        dest.writeString(I);
        dest.writeString(J);
        dest.writeString(K);
        dest.writeString(L);
        dest.writeString(M);
        dest.writeString(O);
        dest.writeString(P);
        dest.writeString(T);
        dest.writeString(U);
        dest.writeString(V);
        dest.writeString(W);
        dest.writeString(X);
        dest.writeString(Y);
        dest.writeString(c0);
        dest.writeString(S);
        dest.writeString(Z);
    }

    public static final Creator<PaymentParams> CREATOR = new Creator<PaymentParams>() {
        @Override
        public PaymentParams createFromParcel(Parcel in) {
            PaymentParams p = new PaymentParams();
            p.a = in.readString();
            p.b = in.readString();
            p.c = in.readString();
            p.d = in.readString();
            p.e = in.readString();
            p.f = in.readString();
            p.g = in.readString();
            p.h = in.readString();
            p.i = in.readString();
            p.j = in.readString();
            p.k = in.readString();
            p.l = in.readString();
            p.m = in.readString();
            p.n = in.readString();
            p.q = in.readString();
            p.t = in.readString();
            p.v = in.readString();
            p.w = in.readString();
            p.x = in.readString();
            p.y = in.readString();
            p.z = in.readString();
            p.A = in.readString();
            p.I = in.readString();
            p.J = in.readString();
            p.K = in.readString();
            p.L = in.readString();
            p.M = in.readString();
            p.O = in.readString();
            p.P = in.readString();
            p.T = in.readString();
            p.U = in.readString();
            p.V = in.readString();
            p.W = in.readString();
            p.X = in.readString();
            p.Y = in.readString();
            p.c0 = in.readString();
            p.S = in.readString();
            p.Z = in.readString();
            return p;
        }

        @Override
        public PaymentParams[] newArray(int size) {
            return new PaymentParams[size];
        }
    };
}
