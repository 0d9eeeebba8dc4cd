/*
 * Holds the game's textures, fonts, sounds and music in public static fields that any class can
 * read once they are loaded, with a load and an unload method for each kind. Each image gets its
 * own BitmapTextureAtlas: an empty source first covers the whole atlas, then the image is placed
 * at a fixed offset, then load() hands the atlas to the engine's TextureManager. Only the texture
 * regions are kept, and the unload methods reach each atlas again through region.getTexture().
 * unloadGameTextures and unloadGameSounds use their fields without null checks, so the matching
 * load methods must have run first.
 */
package com.sky.flappy.hamster.angel.utility;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;
import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResourceManager {
	
    /**
     * Filled by loadSplashResources but unloaded by unloadGameTextures along with the game
     * textures, so the splash must have been loaded before that unload runs.
     */
    public static TextureRegion splashLogoTextureRegion; 

    /**
     * Two entries, index 0 from background_1.jpg and index 1 from background_2.jpg;
     * unloadGameTextures unloads exactly these two indices.
     */
    public static TextureRegion[] backgroundTextureRegion;
    /**
     * Three entries from ground_1.jpg to ground_3.jpg, matching the three fixed indices unloaded
     * in unloadGameTextures.
     */
    public static TextureRegion[] groundTextureRegion;
    public static TextureRegion menuTitleTextureRegion;
    public static TextureRegion playButtonTextureRegion;
    public static TextureRegion scoresButtonTextureRegion;
    public static TextureRegion rateButtonTextureRegion;
    public static TextureRegion infoButtonTextureRegion;
    /**
     * Tiled region cut into two tiles side by side, addressed as tile index 0 and 1.
     */
    public static TiledTextureRegion soundButtonTextureRegion;
    public static TextureRegion pauseButtonTextureRegion;
    public static TextureRegion restartButtonTextureRegion;
    public static TextureRegion menuButtonTextureRegion;
    public static TextureRegion dialogBGTextureRegion;
    public static TextureRegion instructionsTextureRegion;
    /**
     * Pixel-perfect tiled region cut into a 4 by 2 grid, giving 8 tiles.
     */
    public static PixelPerfectTiledTextureRegion playerTextureRegion;
    /**
     * Two pixel-perfect regions, index 0 from obstacle_1.png and index 1 from obstacle_2.png.
     */
    public static PixelPerfectTextureRegion[] obstacleTextureRegion;
    public static TextureRegion mailButtonTextureRegion;
    public static TextureRegion shareButtonTextureRegion;
    /**
     * Tiled region cut into a 2 by 2 grid, giving 4 tiles.
     */
    public static TiledTextureRegion medalsTextureRegion;

    /**
     * Font fields are set by loadGameFonts and set back to null by unloadGameFonts, so they are
     * null before loading and after unloading.
     */
    public static Font smallGameFontWhite;
    public static Font mediumGameFontWhite;
    public static Font largeGameFontWhite;
    public static Font smallGameFontBlack;
    public static Font mediumGameFontBlack;
    public static Font largeGameFontBlack;
    public static StrokeFont strokeGameFont;
    public static StrokeFont smallStrokeGameFont;
    public static StrokeFont mediumStrokeGameFont;

    /**
     * Sound and music fields are set only inside the try block of loadGameSounds and stay null if
     * an earlier file in that block fails to load.
     */
    public static Sound buttonClickSound;
    public static Sound flappingWingsSound;
    public static Sound coinObjectSound;
    public static Sound playerHitSound;
    public static Music backgroundMusic;
    
    
	/**
	 * Loads the splash image on its own. The asset path is written out in full, so this must run
	 * before loadGameTextures sets the factory base path to gfx/, which would otherwise be put in
	 * front of it.
	 */
	public static void loadSplashResources(Context context, Engine engine) {
		BitmapTextureAtlas splashLogoTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 620, 956, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Covers the whole 620 by 956 atlas with a blank source, so the area around the image,
		// including the 10-pixel margin, comes from defined empty pixels.
		splashLogoTextureAtlas.addEmptyTextureAtlasSource(0, 0, 620, 956);
		// Placed at offset 10,10, so the image can be at most 610 by 946 pixels to fit inside the
		// atlas.
		splashLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashLogoTextureAtlas, context, "gfx/splash_logo.png", 10, 10);
		// Loaded only after the region has been added, so the image is part of what the
		// TextureManager uploads.
		splashLogoTextureAtlas.load();
	}		
	
	/**
	 * Builds one atlas per game image and keeps only the regions in the static fields. The atlases
	 * stay reachable through each region's getTexture() for unloadGameTextures.
	 */
	public static void loadGameTextures(Context context, Engine engine) {
	
	    // Both factories read from gfx/ from here on, so every file name below is relative to that
	    // folder.
	    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/");
        
	    TextureManager textureManager = engine.getTextureManager();
	    
	    
	    // This count sets the length of both arrays and the loop bound; unloadGameTextures
	    // hard-codes indices 0 and 1, so it must be changed together with this count.
	    final int BACKGROUND_TEXTURE_COUNT = 2;
	    BitmapTextureAtlas[] backgroundTextureAtlas = new BitmapTextureAtlas[BACKGROUND_TEXTURE_COUNT];
		backgroundTextureRegion = new TextureRegion[BACKGROUND_TEXTURE_COUNT];
		
		for (int i = 0; i < BACKGROUND_TEXTURE_COUNT; i++) {
		    // RGB_565 stores no alpha channel, which suits opaque JPEGs placed at 0,0 and filling
		    // the full 600 by 1024 atlas.
		    backgroundTextureAtlas[i] = new BitmapTextureAtlas(textureManager, 600, 1024, BitmapTextureFormat.RGB_565, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		    backgroundTextureAtlas[i].addEmptyTextureAtlasSource(0, 0, 600, 1024);
		    // The file index is i+1, so i=0 loads background_1.jpg and i=1 loads background_2.jpg.
		    backgroundTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas[i], context, "background_" + (i+1) + ".jpg", 0, 0);
		    backgroundTextureAtlas[i].load();
		}
		
	    
	    // Three ground atlases; unloadGameTextures unloads indices 0 to 2, so this count and those
	    // lines must stay in step.
	    final int GROUND_TEXTURE_COUNT = 3;
	    BitmapTextureAtlas[] groundTextureAtlas = new BitmapTextureAtlas[GROUND_TEXTURE_COUNT];
		groundTextureRegion = new TextureRegion[GROUND_TEXTURE_COUNT];
		
		for (int i = 0; i < GROUND_TEXTURE_COUNT; i++) {
		    groundTextureAtlas[i] = new BitmapTextureAtlas(textureManager, 688, 270, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		    groundTextureAtlas[i].addEmptyTextureAtlasSource(0, 0, 688, 270);
		    // No format argument is given here, and the offset of 10,10 in a 688 by 270 atlas
		    // leaves room for an image of at most 678 by 260 pixels.
		    groundTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(groundTextureAtlas[i], context, "ground_" + (i+1) + ".jpg", 10, 10);
		    groundTextureAtlas[i].load();
		}
				
		
		// RGBA_4444 keeps an alpha channel for these transparent PNGs at 16 bits per pixel, half
		// the memory of 8-bit channels, at the cost of colour depth.
		BitmapTextureAtlas menuTitleTextureAtlas = new BitmapTextureAtlas(textureManager, 470, 205, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menuTitleTextureAtlas.addEmptyTextureAtlasSource(0, 0, 470, 205);
		menuTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTitleTextureAtlas, context, "menu_title.png", 10, 10);
		menuTitleTextureAtlas.load();		
		
		// Each atlas is sized for its own image: with the 10,10 offset, this 197 by 196 atlas
		// takes an image of at most 187 by 186.
		BitmapTextureAtlas playButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 197, 196, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 197, 196);
		playButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playButtonTextureAtlas, context, "button_play.png", 10, 10);
		playButtonTextureAtlas.load();
		
		BitmapTextureAtlas scoresButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 172, 146, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scoresButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 172, 146);
		scoresButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scoresButtonTextureAtlas, context, "button_leaderboards.png", 10, 10);
		scoresButtonTextureAtlas.load();
	
		BitmapTextureAtlas rateButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 172, 146, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		rateButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 172, 146);
		rateButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(rateButtonTextureAtlas, context, "button_rate.png", 10, 10);
		rateButtonTextureAtlas.load();

		BitmapTextureAtlas infoButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 92, 92, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		infoButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 92, 92);
		infoButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(infoButtonTextureAtlas, context, "button_info.png", 10, 10);
		infoButtonTextureAtlas.load();

		BitmapTextureAtlas soundButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 144, 72, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		soundButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 144, 72);
		// The tiled factory splits the image into 2 columns and 1 row; a 144-pixel-wide image
		// gives two 72-pixel-wide tiles. It is placed at 0,0 so the tiles line up with the atlas
		// edges.
		soundButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(soundButtonTextureAtlas, context, "button_sound.png", 0, 0, 2, 1);
		soundButtonTextureAtlas.load();
		
		BitmapTextureAtlas pauseButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 92, 92, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pauseButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 92, 92);
		pauseButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pauseButtonTextureAtlas, context, "button_pause.png", 10, 10);
		pauseButtonTextureAtlas.load();
		
		BitmapTextureAtlas instructionsTextureAtlas = new BitmapTextureAtlas(textureManager, 226, 245, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		instructionsTextureAtlas.addEmptyTextureAtlasSource(0, 0, 226, 245);
		instructionsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(instructionsTextureAtlas, context, "instructions.png", 10, 10);
		instructionsTextureAtlas.load();

		BitmapTextureAtlas playerTextureAtlas = new BitmapTextureAtlas(textureManager, 480, 186, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		playerTextureAtlas.addEmptyTextureAtlasSource(0, 0, 480, 186);
		// The pixel-perfect factory takes an AssetManager rather than a Context, so
		// context.getAssets() is passed. The 4 by 2 grid yields 8 tiles; an image filling the 480
		// by 186 atlas gives tiles of 120 by 93.
		playerTextureRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(playerTextureAtlas, context.getAssets(), "player.png", 0, 0, 4, 2, 0);
		playerTextureAtlas.load();

	    final int OBSTACLE_TEXTURE_COUNT = 2;
	    BitmapTextureAtlas[] obstacleTextureAtlas = new BitmapTextureAtlas[OBSTACLE_TEXTURE_COUNT];
		obstacleTextureRegion = new PixelPerfectTextureRegion[OBSTACLE_TEXTURE_COUNT];
		
		// Loop index i maps to obstacle_(i+1).png, and each obstacle gets its own 170 by 693
		// pixel-perfect region at offset 10,10.
		for (int i = 0; i < OBSTACLE_TEXTURE_COUNT; i++) {
			obstacleTextureAtlas[i] = new BitmapTextureAtlas(textureManager, 170, 693, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			obstacleTextureAtlas[i].addEmptyTextureAtlasSource(0, 0, 170, 693);
			obstacleTextureRegion[i] = PixelPerfectTextureRegionFactory.createFromAsset(obstacleTextureAtlas[i], context.getAssets(), "obstacle_" + (i+1) + ".png", 10, 10, 0);
		    obstacleTextureAtlas[i].load();
		} 
		
		
		BitmapTextureAtlas dialogBGTextureAtlas = new BitmapTextureAtlas(textureManager, 600, 403, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		dialogBGTextureAtlas.addEmptyTextureAtlasSource(0, 0, 600, 403);
		dialogBGTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dialogBGTextureAtlas, context, "dialog_background.png", 10, 10);
		dialogBGTextureAtlas.load();
		
        BitmapTextureAtlas menuButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 180, 180, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menuButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 180, 180);
        menuButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonTextureAtlas, context, "button_menu.png", 10, 10);
        menuButtonTextureAtlas.load();
        
        BitmapTextureAtlas restartButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 180, 180, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        restartButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 180, 180);
        restartButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(restartButtonTextureAtlas, context, "button_restart.png", 10, 10);
        restartButtonTextureAtlas.load();
        
        BitmapTextureAtlas mailButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 181, 140, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mailButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 181, 140);
        mailButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mailButtonTextureAtlas, context, "button_mail.png", 10, 10);
        mailButtonTextureAtlas.load();

        BitmapTextureAtlas shareButtonTextureAtlas = new BitmapTextureAtlas(textureManager, 181, 140, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        shareButtonTextureAtlas.addEmptyTextureAtlasSource(0, 0, 181, 140);
        shareButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shareButtonTextureAtlas, context, "button_share.png", 10, 10);
        shareButtonTextureAtlas.load();
		
        BitmapTextureAtlas medalsTextureAtlas = new BitmapTextureAtlas(textureManager, 220, 222, BitmapTextureFormat.RGBA_4444, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        medalsTextureAtlas.addEmptyTextureAtlasSource(0, 0, 220, 222);
        // The 2 by 2 grid gives 4 medal tiles, numbered 0 to 3.
        medalsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(medalsTextureAtlas, context, "medals.png", 0, 0, 2, 2);
        medalsTextureAtlas.load();
				
	}
	
	
	
	
	/**
	 * Sets the sfx/ base path for both factories, then creates four sounds through the
	 * SoundManager and the music through the MusicManager.
	 */
	public static void loadGameSounds(Context context, Engine engine) {
		SoundFactory.setAssetBasePath("sfx/");
	    MusicFactory.setAssetBasePath("sfx/");
	    
	    SoundManager soundManager = engine.getSoundManager();
	    
	    // A single try block covers all five loads. If one file throws IOException, the fields
	    // after it are not assigned; for example, a failing wings_flap.wav leaves the coin, hit
	    // and music fields null on first load. The stack trace is printed and the method returns
	    // normally.
	    try {		
	        ResourceManager.buttonClickSound = SoundFactory.createSoundFromAsset(soundManager, context, "button_click.mp3");
	        ResourceManager.flappingWingsSound = SoundFactory.createSoundFromAsset(soundManager, context, "wings_flap.wav");
	        ResourceManager.coinObjectSound = SoundFactory.createSoundFromAsset(soundManager, context, "coin_object.wav");
	        ResourceManager.playerHitSound = SoundFactory.createSoundFromAsset(soundManager, context, "player_hit.mp3");
	        ResourceManager.backgroundMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "main_music.mp3");
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}

	
	/**
	 * Creates six plain fonts and three stroke fonts, all from cooper_black.ttf. Each font is
	 * loaded straight after it is created so it can be used right away.
	 */
	public static void loadGameFonts(Context context, Engine engine) {
	    FontFactory.setAssetBasePath("fonts/");
	    
	    FontManager fontManager = engine.getFontManager();
	    TextureManager textureManager = engine.getTextureManager();
	    AssetManager assetManager = context.getAssets();
	    
	    // Each plain font gets its own 512 by 512 texture from the texture manager. The true
	    // argument turns on antialiasing, and this font is white at size 36.
	    ResourceManager.smallGameFontWhite = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 36, true, Color.WHITE);
	    ResourceManager.smallGameFontWhite.load();
	    ResourceManager.mediumGameFontWhite = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 36, true, Color.WHITE);
	    ResourceManager.mediumGameFontWhite.load();
	    ResourceManager.largeGameFontWhite = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 56, true, Color.WHITE);
	    ResourceManager.largeGameFontWhite.load();
	    // The Black fonts are drawn in Color.rgb(50, 100, 50), at sizes 36, 36 and 56 like their
	    // white counterparts.
	    ResourceManager.smallGameFontBlack = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 36, true, Color.rgb(50, 100, 50));
	    ResourceManager.smallGameFontBlack.load();
	    ResourceManager.mediumGameFontBlack = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 36, true, Color.rgb(50, 100, 50));
	    ResourceManager.mediumGameFontBlack.load();
	    ResourceManager.largeGameFontBlack = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA, assetManager, "cooper_black.ttf", 56, true, Color.rgb(50, 100, 50));
	    ResourceManager.largeGameFontBlack.load();
	    
	    // Stroke fonts are given a new atlas each. The fill is white and the outline is
	    // Color.rgb(0, 101, 131). Outline widths are 3 at size 84, 1 at size 45 and 2 at size 60.
	    BitmapTextureAtlas strokeGameFontTexture = new BitmapTextureAtlas(textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    ResourceManager.strokeGameFont = FontFactory.createStrokeFromAsset(fontManager, strokeGameFontTexture, assetManager, "cooper_black.ttf", 84, true, Color.WHITE, 3, Color.rgb(0, 101, 131));
	    ResourceManager.strokeGameFont.load();
	    
	    BitmapTextureAtlas smallStrokeGameFontTexture = new BitmapTextureAtlas(textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    ResourceManager.smallStrokeGameFont = FontFactory.createStrokeFromAsset(fontManager, smallStrokeGameFontTexture, assetManager, "cooper_black.ttf", 45, true, Color.WHITE, 1, Color.rgb(0, 101, 131));
	    ResourceManager.smallStrokeGameFont.load();
	    
	    BitmapTextureAtlas mediumStrokeGameFontTexture = new BitmapTextureAtlas(textureManager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    ResourceManager.mediumStrokeGameFont = FontFactory.createStrokeFromAsset(fontManager, mediumStrokeGameFontTexture, assetManager, "cooper_black.ttf", 60, true, Color.WHITE, 2, Color.rgb(0, 101, 131));
	    ResourceManager.mediumStrokeGameFont.load();
	}
	
	/**
	 * Unloads every texture, including the splash texture. It reads each region without a null
	 * check and leaves the fields set, so both loadSplashResources and loadGameTextures must have
	 * run first.
	 */
	public static void unloadGameTextures() {
		ResourceManager.splashLogoTextureRegion.getTexture().unload();
	    // The array indices are fixed, so they must change if the loop counts in loadGameTextures
	    // change.
	    ResourceManager.backgroundTextureRegion[0].getTexture().unload();
	    ResourceManager.backgroundTextureRegion[1].getTexture().unload();
	    ResourceManager.groundTextureRegion[0].getTexture().unload();
	    ResourceManager.groundTextureRegion[1].getTexture().unload();
	    ResourceManager.groundTextureRegion[2].getTexture().unload();
	    ResourceManager.menuTitleTextureRegion.getTexture().unload();
	    ResourceManager.playButtonTextureRegion.getTexture().unload();
	    ResourceManager.scoresButtonTextureRegion.getTexture().unload();
	    ResourceManager.rateButtonTextureRegion.getTexture().unload();
	    ResourceManager.infoButtonTextureRegion.getTexture().unload();
	    ResourceManager.soundButtonTextureRegion.getTexture().unload();
        ResourceManager.pauseButtonTextureRegion.getTexture().unload(); 
        ResourceManager.instructionsTextureRegion.getTexture().unload();
	    ResourceManager.playerTextureRegion.getTexture().unload();
        ResourceManager.obstacleTextureRegion[0].getTexture().unload();
        ResourceManager.obstacleTextureRegion[1].getTexture().unload();
        ResourceManager.dialogBGTextureRegion.getTexture().unload();
        ResourceManager.menuButtonTextureRegion.getTexture().unload();
        ResourceManager.restartButtonTextureRegion.getTexture().unload();
        ResourceManager.mailButtonTextureRegion.getTexture().unload();
        ResourceManager.shareButtonTextureRegion.getTexture().unload();
        ResourceManager.medalsTextureRegion.getTexture().unload();
	}
	
	/**
	 * The isReleased checks mean a second call releases nothing again. All five fields are read
	 * without null checks, so a failed load in loadGameSounds leaves nulls that this method cannot
	 * handle.
	 */
	public static void unloadGameSounds() {
	    if (!ResourceManager.buttonClickSound.isReleased()) {
	        ResourceManager.buttonClickSound.release();   
	    }
	    if (!ResourceManager.flappingWingsSound.isReleased()) {
	        ResourceManager.flappingWingsSound.release();   
	    }
	    if (!ResourceManager.coinObjectSound.isReleased()) {
	        ResourceManager.coinObjectSound.release();   
	    }
	    if (!ResourceManager.playerHitSound.isReleased()) {
	        ResourceManager.playerHitSound.release();   
	    }
	    if (!ResourceManager.backgroundMusic.isReleased()) {
	        ResourceManager.backgroundMusic.release();   
	    }
	}
	
	/**
	 * Each font is unloaded only if non-null and then set to null, so calling this twice, or
	 * before loadGameFonts, skips the already-cleared fonts.
	 */
	public static void unloadGameFonts() {
	    if (ResourceManager.smallGameFontWhite != null) {
	        ResourceManager.smallGameFontWhite.unload();
	        ResourceManager.smallGameFontWhite = null;
	    }
	    if (ResourceManager.mediumGameFontWhite != null) {
	        ResourceManager.mediumGameFontWhite.unload();
	        ResourceManager.mediumGameFontWhite = null;
	    }
	    if (ResourceManager.largeGameFontWhite != null) {
	        ResourceManager.largeGameFontWhite.unload();
	        ResourceManager.largeGameFontWhite = null;
	    }
	    if (ResourceManager.smallGameFontBlack != null) {
	        ResourceManager.smallGameFontBlack.unload();
	        ResourceManager.smallGameFontBlack = null;
	    }
	    if (ResourceManager.mediumGameFontBlack != null) {
	        ResourceManager.mediumGameFontBlack.unload();
	        ResourceManager.mediumGameFontBlack = null;
	    }
	    if (ResourceManager.largeGameFontBlack != null) {
	        ResourceManager.largeGameFontBlack.unload();
	        ResourceManager.largeGameFontBlack = null;
	    }
	    if (ResourceManager.strokeGameFont != null) {
	        ResourceManager.strokeGameFont.unload();
	        ResourceManager.strokeGameFont = null;
	    }
	    if (ResourceManager.smallStrokeGameFont != null) {
	        ResourceManager.smallStrokeGameFont.unload();
	        ResourceManager.smallStrokeGameFont = null;
	    }
	    if (ResourceManager.mediumStrokeGameFont != null) {
	        ResourceManager.mediumStrokeGameFont.unload();
	        ResourceManager.mediumStrokeGameFont = null;
	    }
	}
}
