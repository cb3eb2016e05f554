package com.evnebex.cache.def.loaders;

import com.evnebex.cache.def.TextureDefinition;
import com.evnebex.io.Buffer;

/**
 * Reads texture definitions: u16 average colour, u8 HQ flag, u8 layer count n, n u16 sprite ids,
 * when n > 1 a u8 mode and a u8 second value for each layer after the first, n i32 colour
 * modifiers, then u8 animation direction and u8 speed (12 bytes for one layer, the form
 * TextureDefinitionEncoder writes).
 */
public final class TextureLoader {

    public TextureDefinition load(int id, byte[] data) {
        Buffer in = new Buffer(data);
        TextureDefinition definition = new TextureDefinition();
        definition.averageRGBColor = in.readUShort();
        definition.renderHQ = in.readUnsignedByte() != 0;
        int count = in.readUnsignedByte();
        definition.fileIds = new int[count];
        for (int i = 0; i < count; i++) {
            definition.fileIds[i] = in.readUShort();
        }
        if (count > 1) {
            definition.layerModes = new int[count - 1];
            for (int i = 0; i < count - 1; i++) {
                definition.layerModes[i] = in.readUnsignedByte();
            }
            definition.field1781 = new int[count - 1];
            for (int i = 0; i < count - 1; i++) {
                definition.field1781[i] = in.readUnsignedByte();
            }
        }
        definition.colorModifiers = new int[count];
        for (int i = 0; i < count; i++) {
            definition.colorModifiers[i] = in.readInt();
        }
        definition.animationDirection = in.readUnsignedByte();
        definition.animationSpeed = in.readUnsignedByte();
        return definition;
    }
}
