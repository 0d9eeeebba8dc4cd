/* Stand-in for AndEngine's EngineOptions: the camera, and holders of render and audio options that nothing here reads. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Only the camera is kept, whereas AndEngine's EngineOptions also keeps fullscreen,
	 * orientation and resolution policy.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public RenderOptions getRenderOptions() {
		return this.mRenderOptions;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}

	/**
	 * This setter and the setters below it ignore their argument, which AndEngine stores in its
	 * options.
	 */
	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
	}

	public void setUpdateThreadPriority(final int pUpdateThreadPriority) {
	}

	public static class RenderOptions {
		private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

		public ConfigChooserOptions getConfigChooserOptions() {
			return this.mConfigChooserOptions;
		}

		public void setDithering(final boolean pDithering) {
		}
	}

	public static class ConfigChooserOptions {
		public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
		}
	}

	public static class AudioOptions {
		private final SoundOptions mSoundOptions = new SoundOptions();

		public SoundOptions getSoundOptions() {
			return this.mSoundOptions;
		}

		public void setNeedsSound(final boolean pNeedsSound) {
		}

		public void setNeedsMusic(final boolean pNeedsMusic) {
		}
	}

	public static class SoundOptions {
		public void setMaxSimultaneousStreams(final int pMaxSimultaneousStreams) {
		}
	}
}
