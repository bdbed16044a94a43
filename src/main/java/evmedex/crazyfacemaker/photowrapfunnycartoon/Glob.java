/*
 * Holds process-wide static state shared between screens: two bitmaps, three integers, a folder
 * name, and pairs of strings giving each promoted app's display title and its store listing link.
 * There are no methods and no instance to create. None of these fields is final, so any class may
 * reassign them, and each reader sees whatever value was last stored.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon;

import android.graphics.Bitmap;

public class Glob {
	/**
	 * Nothing here computes these; they start at 0 and hold whatever a caller last stored.
	 */
	public static int selectedId, holderWidth, holderHeight;
	/**
	 * This title pairs with app_link below; unlike the later pairs, these two use an app_ prefix
	 * instead of an app suffix on the title.
	 */
	public static String app_name = "Crazy Face maker Funny Photo Warp Editor";
	/**
	 * The id query parameter matches the package declared above, so this link points to this app's
	 * own listing.
	 */
	public static String app_link = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.photowrapfunnycartoon&hl=en";
	/**
	 * From here on, each promoted app has a title field ending in app and a link field without
	 * that suffix. A caller must use both names of one pair to show a title with its matching
	 * link.
	 */
	public static String mpcutterapp = "Easy Mp3 cutter ringtone maker";
	public static String mpcutter = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.mp3cutter&hl=en";
	public static String natureapp = "Nature Photo Frame 2017";
	public static String nature = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.naturephotoframe&hl=en";
	public static String perfectcollageapp = "Perfect Collage Maker Photo Editor Photo Mixer";
	/**
	 * This link and flowercrowen lack the hl=en query parameter that the other links carry.
	 */
	public static String perfectcollage = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.picmixphotocollagemaker";
	public static String cartoonapp = "Cartoon Photo Sketch Maker Pencil Art Filter";
	public static String cartoon = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.cartoonphotolabsketchmaker";
	/**
	 * Each field keeps its own spelling (waterrefleactionapp beside waterreflaction), so a pair's
	 * two names do not always share a stem and must be matched by name, not by pattern.
	 */
	public static String waterrefleactionapp = "Water Reflection Photo Frame";
	public static String waterreflaction = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.waterreflectionphotoeditor&hl=en";
	public static String snackapp = "Snack & Ant On Screen";
	public static String snack = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.snakenantonscreen&hl=en";
	public static String menbeardapp = "Men Beard Photo Editor Boy Hairstyle Salon";
	public static String menbeard = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.menbeardsmustachehairstyle&hl=en";
	public static String autocutpasteapp = "Auto Cut paste Background Remove Photo Editor";
	public static String autocutpaste = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.autocutpastebackground&hl=en";
	public static String mosaicapp = "Mosaic Photo Creator Collage Effect Maker";
	public static String mosaic = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.mosaicphotoeffectcollagemaker&hl=en";
	public static String fakeidcardapp = "Fake Id Card Maker";
	public static String fakeid = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.fakeaadharidcardmaker&hl=en";
	public static String cubeapp = "3D Cube Photo Frame Photo Editor";
	public static String cube = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.threedcubephotoeffectphotolabeditor&hl=en";
	public static String threedapp = "3D Water Effect";
	public static String threed = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.watereffectphotoeditor&hl=en";
	public static String facesnapapp = "Face Snap Effect";
	public static String facesnap = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.facesnapeffectphotoeditor&hl=en";
	public static String birthdayapp = "Birthday Song With Name";
	public static String birthday = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.birthdaysongwithname&hl=en";
	public static String ladakhapp = "Ladakh Photo Frame";
	public static String ladakh = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.ladakhphotoframe&hl=en";
	public static String photooverlayapp = "photo overlay art photo editor fx";
	public static String overlay = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.photooverlayphotoeditorfx&hl=en";
	public static String dslrapp = "DSLR Camera Ultra HD";
	public static String dslr = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.dslrcameraultrahdeffect&hl=en";
	public static String bokehapp = "Real Bokeh Effect Magic Filter Photo Editor";
	public static String bokeh = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.bokehphotoeffects&hl=en";
	public static String colorsplashapp = "Color Splash Magic Effect Candy Camera PhotoEditor";
	public static String colorsplash = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.magiccolorsplashphotoeffect&hl=en";
	public static String wallpaperapp = "Wallpaper For iphone 10";
	public static String wallpaper = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.WallpaperForiphone10&hl=en";
	/**
	 * From here through videomaker the link is declared before its title, the reverse of the
	 * earlier pairs. Declaration order has no effect on the values, and makupapp lacks the e that
	 * makeup has.
	 */
	public static String makeup = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.makeupbeautycamera&hl=en";
	public static String makupapp = "Makeup Magic Face Makeover Beauty Camera";
	public static String ganesh = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.ganeshphotoframe&hl=en";
	public static String ganeshapp = "Ganesh photo frame 2017";
	public static String royalcar = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.royalcarphotoeditor&hl=en";
	public static String royalcarapp = "Royal Car Photo Frame";
	public static String wedding = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.preweddingphotoframe&hl=en";
	public static String preweddingapp = "PreWedding Photo Frame";
	public static String calendar = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.photocalendarmaker2018new&hl=en";
	public static String calendarapp = "Photo Calendar Maker 2018 : Photo Calendar Frame";
	public static String blurbg = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.blurbackground&hl=en";
	public static String blurbgapp = "Blur Background Effect";
	public static String videomaker = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.phototomusicvideomaker&hl=en";
	public static String videomakerapp = "Photo Video Movie Maker With Music Effect";

	/**
	 * The blank lines only separate the last pairs, which follow the same title and link layout as
	 * the rest.
	 */
	public static String squareapp = "Insta Square Blur Art Resize Photo Editor";
	public static String square = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.squareblurinstaartpic&hl=en";

	public static String echoapp = "Best Echo Magic Mirror Effect";
	public static String echo = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.bestechomagicmirroreffect&hl=en";

	public static String flowercrowenapp = "Flower Crown Photo Editor Heart Effect Filter";
	public static String flowercrowen = "https://play.google.com/store/apps/details?id=evmedex.crazyfacemaker.flowercrownphotoeditorfiltersticker";

	/**
	 * Because it is not final, the compiler does not inline it, so every read of
	 * Glob.Edit_Folder_name sees the current value.
	 */
	public static String Edit_Folder_name = "photowrapfunnycartoon";
	/**
	 * Both bitmaps are null until assigned. AnimateView copies the endBmp reference in its
	 * constructor, so a later assignment here does not reach a view that is already built.
	 */
	public static Bitmap endBmp, startBmp;
}
