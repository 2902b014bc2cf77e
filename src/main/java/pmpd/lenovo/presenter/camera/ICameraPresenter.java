/*
 * Declares the camera actions a screen asks of its presenter: opening and previewing, switching
 * camera, focusing, taking a photo, and stopping or clearing camera state.
 */
package pmpd.lenovo.presenter.camera;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public  interface ICameraPresenter {
	
	void changeCamera();

	/**拍照**/
	void photo();
	
	/**对焦**/
	void setFocus();
	/**启动方法**/
	void startCamera(Activity mActivity, SurfaceView surfaceView);
	/**startPreview**/
	void startPreview(Activity mActivity, SurfaceView surfaceView);
	/**setPreviewDisplay**/
	void setPreviewDisplay(SurfaceHolder previewSurfaceHolder);
	/**destroyCamera**/
	void destroyCamera();
	/**清除相机状态**/
	void clearCameraStatus();
}
