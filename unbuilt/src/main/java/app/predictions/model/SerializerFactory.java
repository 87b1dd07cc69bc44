/*
 * Acts as a zero-argument function whose invoke() builds or looks up one value chosen by kind. The
 * values include serializer wrappers, a hand-built serial descriptor for kotlin.Unit, fresh UUIDs,
 * constant Booleans, Unit and shared static instances. Some cases return a new object on every
 * call and others the same static field each time, so callers should not rely on identity either
 * way. The kind is fixed at construction, and no other state is kept.
 */
package app.predictions.model;

import app.compose.coroutines.i1_2;
import app.compose.coroutines.j2_2;
import app.compose.coroutines.v0_2;
import app.compose.coroutines.w1_2;

import app.fling.i0_2;

import descriptors.ClassSerialDescriptorBuilder;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;
import descriptors.StructureKind;

import details.DetailEntrySerializer;
import details.DetailItemSerializer;

import app.core2.b4_2;
import app.core2.h4_2;
import app.core2.j1_2;
import app.core2.m2_2;
import app.core2.o2_2;
import app.core2.o3_2;
import app.core2.v1_2;
import app.core2.v4_2;

import i1.e0_2;
import i1.y2;

import java.util.UUID;

import kotlinfunctions.Function0;

import stdlib.Unit;

public final class SerializerFactory implements Function0 {
    // Selects which factory body invoke() runs.
    public final int kind;

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Cases 0 to 2, 6 and 7 each wrap a different singleton serializer in a new cm.c_2 on
        // every call.
        switch (i) {
            case 0:
                return new cm.c_2(LiveMatchDtoSerializer.INSTANCE, 0);
            case 1:
                return new cm.c_2(PredictionMatchDtoSerializer.INSTANCE, 0);
            case 2:
                return new cm.c_2(TipMatchDtoSerializer.INSTANCE, 0);
            case 3:
                {
                    // Reads the static field only so that its declaring class gets initialised.
                    e0_2 ignored = i1_2.a;
                    return v0_2.a;
                }
            case 4:
                return new w1_2();
            case 5:
                return new j2_2(0);
            case 6:
                return new cm.c_2(DetailItemSerializer.INSTANCE, 0);
            case 7:
                return new cm.c_2(DetailEntrySerializer.INSTANCE, 0);
            case 8:
                {
                    // There are no type parameters, and the builder gets no elements added here,
                    // so the element count passed on is whatever elementNames holds right after
                    // the builder is constructed.
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    if (kl.p_2.isBlank("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    } else if (StructureKind.OBJECT.equals(StructureKind.CLASS)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    } else {
                        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        return new SerialDescriptorImpl("kotlin.Unit", StructureKind.OBJECT, builder.elementNames.size(), pk.n_2.toList(typeParameters), builder);
                    }
                }
            case 9:
                {
                    // Same initialisation-only read as in case 3, here of a float field, before
                    // the constant answer is returned.
                    float ignored = i0_2.a;
                    return Boolean.TRUE;
                }
            case 10:
                return dm.e0_2.b;
            case 11:
                return dm.w_2.b;
            case 12:
                return dm.t_2.b;
            case 13:
                return dm.b0_2.b;
            case 14:
                return dm.h_2.b;
            case 15:
                // Case 15 returns the UUID in string form, while case 26 returns the UUID object
                // itself; each call yields a new random value.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 16:
                return Unit.INSTANCE;
            case 17:
                {
                    // Cases 17 and 18 return null after the initialising read, so invoke() can
                    // yield null for these kinds.
                    e0_2 ignored = e.m_2.a;
                    return null;
                }
            case 18:
                {
                    e0_2 ignored = e.n_2.a;
                    return null;
                }
            case 19:
                {
                    float ignored = e1.l.a;
                    return v1_2.a;
                }
            case 20:
                // Passes only zero longs and a trailing -1 straight through, so the result depends
                // entirely on j1_2.e.
                return j1_2.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 21:
                {
                    y2 ignored = j1_2.a;
                    return Boolean.TRUE;
                }
            case 22:
                {
                    u2.m_2 ignored = m2_2.a;
                    return Boolean.TRUE;
                }
            case 23:
                return new t3.f_2(48);
            case 24:
                {
                    y2 ignored = o2_2.a;
                    return Boolean.FALSE;
                }
            case 25:
                return o3_2.a;
            case 26:
                return UUID.randomUUID();
            case 27:
                {
                    float ignored = b4_2.a;
                    return e1.w1_2.a;
                }
            case 28:
                return new h4_2();
            // Kind 29 and any value outside 0 to 28 build a new v4_2.
            default:
                return new v4_2();
        }
    }

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the source argument entirely and always selects kind 8, the kotlin.Unit descriptor.
     */
    public SerializerFactory(cm.z0 source) {
        this.kind = 8;
    }
}
