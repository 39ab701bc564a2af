// Stand-in for PictureSelector (plain stand-in): the engine that would draw the gallery's pictures; the
// stand-in shows no gallery, so nothing is drawn through it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
