/* Stand-in for AndEngine's SoundManager: a plain holder; no sound comes out. */
package org.andengine.audio.sound;

public class SoundManager {
}
