/*
 * Lists the image sources offered for loading, each with its icon, title and PhotoSource class.
 * getSource creates that class by reflection once per constant and links it back to the constant
 * so its request code is known. getSourceName and fromName map each constant to and from a
 * prefixed string name.
 */
package com.dratevan.base.source;

import com.dratevan.base.util.FilterValidator;
import com.dratevan.photofunfree2.R;

public enum SourceType {

	CONTINUE(0, R.string.btn_load_continue, PreviewSource.class),
	CAMERA(R.drawable.shape_btn_source_camera, R.string.btn_load_camera, CameraSource.class),
	GALLERY(R.drawable.shape_btn_source_gallery, R.string.btn_load_gallery, GallerySource.class);

	private final int iconRes;
	private final int titleRes;
	@SuppressWarnings("rawtypes")
	private final Class sourceClass;

	/**
	 * Cached by getSource; since each enum constant exists once, each type keeps a single source
	 * object.
	 */
	private PhotoSource instance = null;

	@SuppressWarnings("rawtypes")
	SourceType(int iconRes, int titleRes, Class sourceClass) {
		this.iconRes = iconRes;
		this.titleRes = titleRes;
		this.sourceClass = sourceClass;
	}
	
	public int getIconRes() {
		return iconRes;
	}
	
	public int getTitleRes() {
		return titleRes;
	}
	
	/**
	 * For example, GALLERY gives com.dratevan.base.sources.GALLERY.
	 */
	public String getSourceName() {
		return String.format("com.dratevan.base.sources.%s", this.toString());
	}
	
	public PhotoSource getSource() {
		if(instance == null) {
			try {
				instance = (PhotoSource) sourceClass.newInstance();
			} catch (Throwable e) {
				throw new RuntimeException(e);
			}
			instance.setSourceType(this);
		}
		return instance;
	}
	
	public static SourceType fromName(String name) {
		if(!FilterValidator.isValid(name)) {
			// Returns null for names that FilterValidator rejects or that match no constant.
			return null;
		}
		for(SourceType st : values()) {
			if(st.getSourceName().equals(name)) {
				return st;
			}
		}
		return null;
	}

}
