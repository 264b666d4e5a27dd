package analytics;

import D0.N_2;

import K4.u0_2;

import i8.b0;

import j8.m_2;
import j8.p_2;

import java.util.Map;

import k8.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.BasicAdListener;
import listeners.DisplayAdListener;
import listeners.FullScreenAdListener;
import listeners.NativeAdListener;

/**
 * One Function1 class whose behaviour is picked by kind and fixed at construction. Most kinds cast
 * the argument to a listener type and fire one callback; a wrong type for the kind throws
 * ClassCastException.
 */
public final class AdEventAction implements Function1 {
    public final int kind;

    public AdEventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Pairs share a behaviour: 0 and 7 click, 1 and 5 showed, 2 and 6 impression, 3 and 4
        // dismissed. AdEventForwarder uses the first of each pair for its kind 0 and the second
        // for its other kind.
        switch (this.kind) {
            case 0: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.f(fullScreenAdListener, "it");
                fullScreenAdListener.onAdClicked();
                break;
            }
            case 1: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.f(fullScreenAdListener, "it");
                fullScreenAdListener.onAdShowed();
                break;
            }
            case 2: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.f(fullScreenAdListener, "it");
                fullScreenAdListener.onAdImpression();
                break;
            }
            case 3: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.f(fullScreenAdListener, "it");
                fullScreenAdListener.onAdDismissed();
                break;
            }
            case 4: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.f(fullScreenAdListener, "it");
                fullScreenAdListener.onAdDismissed();
                break;
            }
            case 5: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.f(fullScreenAdListener, "it");
                fullScreenAdListener.onAdShowed();
                break;
            }
            case 6: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.f(fullScreenAdListener, "it");
                fullScreenAdListener.onAdImpression();
                break;
            }
            case 7: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.f(fullScreenAdListener, "it");
                fullScreenAdListener.onAdClicked();
                break;
            }
            case 8: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.f(basicAdListener, "it");
                basicAdListener.onAdImpression();
                break;
            }
            case 9: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.f(basicAdListener, "it");
                basicAdListener.onAdClicked();
                break;
            }
            case 10: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.f(basicAdListener, "it");
                basicAdListener.onAdClicked();
                break;
            }
            case 11: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.f(basicAdListener, "it");
                basicAdListener.onAdImpression();
                break;
            }
            case 12: {
                // Returns the step result rather than Unit, unlike the listener cases.
                M0.c_2 statement = (M0.c_2) obj;
                Intrinsics.f(statement, "it");
                return Boolean.valueOf(statement.O());
            }
            case 13: {
                M0.c_2 statement = (M0.c_2) obj;
                Intrinsics.f(statement, "statement");
                w7.k list = new w7.k();
                // Reads column 0 of every remaining row as an int; a long outside int range is
                // truncated by the cast.
                while (statement.O()) {
                    list.add(Integer.valueOf((int) statement.getLong(0)));
                }
                return v8.d_2.g(list);
            }
            case 14: {
                DisplayAdListener displayAdListener = (DisplayAdListener) obj;
                Intrinsics.f(displayAdListener, "it");
                displayAdListener.onAdShowed();
                break;
            }
            case 15: {
                DisplayAdListener displayAdListener = (DisplayAdListener) obj;
                Intrinsics.f(displayAdListener, "it");
                displayAdListener.onAdImpression();
                break;
            }
            case 16: {
                DisplayAdListener displayAdListener = (DisplayAdListener) obj;
                Intrinsics.f(displayAdListener, "it");
                displayAdListener.onAdClicked();
                break;
            }
            case 17:
                Intrinsics.f(obj, "it");
                return g.g_2.a.invoke();
            case 18:
                // Acts as a null test on the argument and never throws.
                return Boolean.valueOf(obj == null);
            case 19: {
                O7.b_2 klass = (O7.b_2) obj;
                Intrinsics.f(klass, "it");
                // Falls back to constructing e8.e_2 only when b0.g accepts the class; otherwise
                // null is returned.
                e8.b_2 serializer = v8.l.n(klass);
                if (serializer == null) {
                    if (b0.g(klass)) {
                        serializer = new e8.e_2(klass);
                    } else {
                        serializer = null;
                    }
                }
                return serializer;
            }
            case 20: {
                O7.b_2 klass = (O7.b_2) obj;
                Intrinsics.f(klass, "it");
                e8.b_2 serializer = v8.l.n(klass);
                if (serializer == null) {
                    if (b0.g(klass)) {
                        serializer = new e8.e_2(klass);
                    } else {
                        serializer = null;
                    }
                }
                // Same lookup as kind 19, then wraps a found serializer with u0_2.n; null stays
                // null.
                if (serializer != null) {
                    return u0_2.n(serializer);
                }
                return null;
            }
            case 21:
                Intrinsics.f((g8.a_2) obj, "<this>");
                return Unit.INSTANCE;
            case 22: {
                g8.a_2 descriptorBuilder = (g8.a_2) obj;
                Intrinsics.f(descriptorBuilder, "$this$buildSerialDescriptor");
                // Registers the five JSON element kinds in this fixed order, so the descriptor's
                // element indexes follow it.
                g8.a_2.a(descriptorBuilder, "JsonPrimitive", new p_2(new N_2(3)));
                g8.a_2.a(descriptorBuilder, "JsonNull", new p_2(new N_2(4)));
                g8.a_2.a(descriptorBuilder, "JsonLiteral", new p_2(new N_2(5)));
                g8.a_2.a(descriptorBuilder, "JsonObject", new p_2(new N_2(6)));
                g8.a_2.a(descriptorBuilder, "JsonArray", new p_2(new N_2(7)));
                return Unit.INSTANCE;
            }
            case 23: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.f(entry, "<destruct>");
                String str = (String) entry.getKey();
                m_2 value = (m_2) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Writes the key through C_2.a before the colon, then the value's own toString.
                C_2.a(sb, str);
                sb.append(':');
                sb.append(value);
                String sb2 = sb.toString();
                Intrinsics.e(sb2, "toString(...)");
                return sb2;
            }
            case 24: {
                NativeAdListener nativeAdListener = (NativeAdListener) obj;
                Intrinsics.f(nativeAdListener, "it");
                nativeAdListener.onAdClicked();
                break;
            }
            // Any kind above 24, including unexpected values, lands here and casts to
            // NativeAdListener.
            default: {
                NativeAdListener nativeAdListener = (NativeAdListener) obj;
                Intrinsics.f(nativeAdListener, "it");
                nativeAdListener.onAdImpression();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
