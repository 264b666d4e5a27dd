/*
 * Packs many one-argument callbacks into one Function1 whose kind, fixed at construction, picks
 * the branch that invoke runs. Most kinds cast the argument to one of four listener interfaces,
 * fire a single event on it and return Unit. The forwarders create one instance per event and
 * apply it to each registered listener. A few kinds instead compute a value: stepping an SQLite
 * statement, collecting integer column values, resolving a kotlinx serializer for a class, testing
 * for null, or formatting a JSON map entry. Any kind not listed in the switch falls to the default
 * branch, which treats the argument as a NativeAdListener.
 */
package analytics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import androidx.sqlite.SQLiteStatement;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.BasicAdListener;
import listeners.DisplayAdListener;
import listeners.FullScreenAdListener;
import listeners.NativeAdListener;
import kotlin.reflect.KClass;

public final class AdEventAction implements Function1 {
    /**
     * Selects the branch in invoke, and being final it never changes, so one instance always
     * performs the same action. Kinds 17 and 22, and any value outside 0 to 24, reach the default
     * branch.
     */
    public final int kind;

    public AdEventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each listener branch casts first, so an argument of the wrong type throws
        // ClassCastException before the null check is reached. A null argument passes the cast and
        // then fails checkNotNullParameter.
        switch (this.kind) {
            // Kinds 0 to 7 target FullScreenAdListener. AdEventForwarder kind 0 uses 0 to 3
            // (click, showed, impression, dismissed), and its other kind uses 4 to 7 (dismissed,
            // showed, impression, click), so both paths reach the same four callbacks.
            case 0: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdClicked();
                break;
            }
            case 1: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdShowed();
                break;
            }
            case 2: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdImpression();
                break;
            }
            case 3: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdDismissed();
                break;
            }
            case 4: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdDismissed();
                break;
            }
            case 5: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdShowed();
                break;
            }
            case 6: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdImpression();
                break;
            }
            case 7: {
                FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) obj;
                Intrinsics.checkNotNullParameter(fullScreenAdListener, "it");
                fullScreenAdListener.onAdClicked();
                break;
            }
            // Kinds 8 to 11 act on a BasicAdListener: 8 and 11 both fire an impression, while 9
            // and 10 both fire a click.
            case 8: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.checkNotNullParameter(basicAdListener, "it");
                basicAdListener.onAdImpression();
                break;
            }
            case 9: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.checkNotNullParameter(basicAdListener, "it");
                basicAdListener.onAdClicked();
                break;
            }
            case 10: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.checkNotNullParameter(basicAdListener, "it");
                basicAdListener.onAdClicked();
                break;
            }
            case 11: {
                BasicAdListener basicAdListener = (BasicAdListener) obj;
                Intrinsics.checkNotNullParameter(basicAdListener, "it");
                basicAdListener.onAdImpression();
                break;
            }
            // Steps the statement once and returns true only when a row was produced. Nothing here
            // resets or closes the statement, so the caller keeps ownership of it.
            case 12: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "it");
                return Boolean.valueOf(statement.step());
            }
            // Reads column 0 of every remaining row as a long and narrows it to int, so values
            // beyond the int range wrap; for example, 4294967297 becomes 1. With no rows the
            // result is an empty list, and CollectionsKt.build seals the builder into a read-only
            // list.
            case 13: {
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                ListBuilder list = new ListBuilder();
                while (statement.step()) {
                    list.add(Integer.valueOf((int) statement.getLong(0)));
                }
                return CollectionsKt.build(list);
            }
            // Kinds 14, 15 and 16 fire showed, impression and click on a DisplayAdListener.
            case 14: {
                DisplayAdListener displayAdListener = (DisplayAdListener) obj;
                Intrinsics.checkNotNullParameter(displayAdListener, "it");
                displayAdListener.onAdShowed();
                break;
            }
            case 15: {
                DisplayAdListener displayAdListener = (DisplayAdListener) obj;
                Intrinsics.checkNotNullParameter(displayAdListener, "it");
                displayAdListener.onAdImpression();
                break;
            }
            case 16: {
                DisplayAdListener displayAdListener = (DisplayAdListener) obj;
                Intrinsics.checkNotNullParameter(displayAdListener, "it");
                displayAdListener.onAdClicked();
                break;
            }
            case 18:
                // Returns a Boolean rather than Unit, true only for a null argument. No cast or
                // check is made, so an argument of any type is accepted.
                return Boolean.valueOf(obj == null);
            case 19: {
                KClass klass = (KClass) obj;
                Intrinsics.checkNotNullParameter(klass, "it");
                // Falls back to constructing PolymorphicSerializer only when the class is an
                // interface; otherwise null is returned.
                KSerializer serializer = SerializersKt.serializerOrNull(klass);
                // For a class without a registered serializer that is not an interface, such as an
                // abstract class, the result stays null.
                if (serializer == null) {
                    if (JvmClassMappingKt.getJavaClass(klass).isInterface()) {
                        serializer = new PolymorphicSerializer(klass);
                    } else {
                        serializer = null;
                    }
                }
                return serializer;
            }
            case 20: {
                KClass klass = (KClass) obj;
                Intrinsics.checkNotNullParameter(klass, "it");
                KSerializer serializer = SerializersKt.serializerOrNull(klass);
                if (serializer == null) {
                    if (JvmClassMappingKt.getJavaClass(klass).isInterface()) {
                        serializer = new PolymorphicSerializer(klass);
                    } else {
                        serializer = null;
                    }
                }
                // Same lookup as kind 19, then wraps a found serializer with getNullable; null
                // stays null.
                if (serializer != null) {
                    // getNullable wraps the serializer so that it also encodes and decodes null
                    // values of that type.
                    return BuiltinSerializersKt.getNullable(serializer);
                }
                return null;
            }
            case 21:
                // Checks only that the builder receiver is non-null and adds no elements to it.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "<this>");
                return Unit.INSTANCE;
            case 23: {
                // Turns one map entry into a key:value fragment, and the casts throw unless the
                // key is a String and the value a JsonElement. For key a and a JsonPrimitive
                // holding 1, the result is "a":1.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Writes the key through printQuoted before the colon, then the value's own toString.
                StringOpsKt.printQuoted(sb, key);
                sb.append(':');
                sb.append(value);
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                return sb2;
            }
            case 24: {
                // Kind 24 fires a click on a NativeAdListener, whereas the default branch fires an
                // impression.
                NativeAdListener nativeAdListener = (NativeAdListener) obj;
                Intrinsics.checkNotNullParameter(nativeAdListener, "it");
                nativeAdListener.onAdClicked();
                break;
            }
            default: {
                NativeAdListener nativeAdListener = (NativeAdListener) obj;
                Intrinsics.checkNotNullParameter(nativeAdListener, "it");
                nativeAdListener.onAdImpression();
                break;
            }
        }
        // Every listener branch breaks to here and returns Unit. Only kinds 12, 13, 18, 19, 20, 21
        // and 23 return earlier with their own value.
        return Unit.INSTANCE;
    }
}
