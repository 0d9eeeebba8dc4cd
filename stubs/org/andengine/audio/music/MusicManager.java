/* Stand-in for AndEngine's MusicManager: a plain holder; no music comes out. */
package org.andengine.audio.music;

public class MusicManager {
}
