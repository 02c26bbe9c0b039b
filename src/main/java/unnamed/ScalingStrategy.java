/*
 * Scores how well a preview size matches a wanted size, and computes the rectangle the scaled
 * preview takes relative to the wanted area. Mode picks the formula in both methods: 0 scales the
 * preview with fitInside, 1 with fitOutside, and any other value compares the raw sizes. Because
 * mode is final, one instance always pairs a score with the matching rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

public final class ScalingStrategy
  extends OverlapCalculator {
  public final int mode;
  
  public ScalingStrategy(int mode) {
    super();
    this.mode = mode;
  }
  
  @Override
  public final float computeOverlapRatio(Size preview, Size want) {
    switch(mode) {
      case 0: {
        // A zero or negative preview dimension scores 0, which also avoids dividing by a zero
        // width below.
        if(preview.width > 0 && preview.height > 0) {
          Size scaledPreview = preview.fitInside(want);
          float left = (float)scaledPreview.width;
          float ourScaledPreviewWidth = (float)scaledPreview.height;
          float right = (float)preview.width;
          // Ratio of scaled width to original width; above 1 it is inverted and raised to 1.1, so
          // doubling gives 0.5^1.1 ≈ 0.47, slightly below the 0.5 a halving gets.
          float weightedScale = left * 1.0F / right;
          
          if(weightedScale > 1.0F) {
            weightedScale = (float)Math.pow(1.0F / weightedScale, 1.1D);
          }
          
          // Example: scaled 960x720 against want 1280x720 gives a sum of 1.33 + 1 = 2.33 and a
          // base score of 1/2.33² ≈ 0.18.
          float scaleSum = (float)want.width * 1.0F / left + (float)want.height * 1.0F / ourScaledPreviewWidth;
          // A scaled size equal to want gives a sum of 2 and a base score of 0.25 before the
          // weight.
          return 1.0F / scaleSum / scaleSum * weightedScale;
        } 
        else {
          return 0.0F;
        } 
      }
      case 1: {
        if(preview.width > 0 && preview.height > 0) {
          Size scaledPreview = preview.fitOutside(want);
          float left = (float)scaledPreview.width;
          float ourScaledPreviewWidth = (float)scaledPreview.height;
          float right = (float)preview.width;
          float weightedScale = left * 1.0F / right;
          
          if(weightedScale > 1.0F) {
            weightedScale = (float)Math.pow(1.0F / weightedScale, 1.1D);
          }
          
          // The scaled/want ratio of each axis is multiplied, and the result is cubed in the
          // denominator, so a larger overshoot gives a lower score.
          float scale = ourScaledPreviewWidth * 1.0F / (float)want.height * (left * 1.0F / (float)want.width);
          // A cover exactly equal to want gives scale 1 and a score equal to the weight; 1.2 times
          // on each axis gives 1.44 and a base of about 0.33.
          return 1.0F / scale / scale / scale * weightedScale;
        } 
        else {
          return 0.0F;
        } 
      }
      default: {
        int previewWidth = preview.width;
        int previewHeight = preview.height;
        
        if(previewWidth > 0 && previewHeight > 0) {
          // Each axis ratio is flipped to be at least 1, so too small and too large count alike;
          // 640x480 against 1280x720 gives 2 and 1.5, and an overlap of 1/3.
          float xOut = (float)previewWidth * 1.0F / (float)want.width;
          float yOut = (float)previewHeight * 1.0F / (float)want.height;
          
          if(xOut < 1.0F) {
            xOut = 1.0F / xOut;
          }
          
          if(yOut < 1.0F) {
            yOut = 1.0F / yOut;
          }
          
          float overlapRatio = 1.0F / xOut / yOut;
          // Preview aspect over want aspect, flipped to at least 1 and cubed; for the same sizes
          // 1.333/1.778 = 0.75 flips to 1.333, a factor of about 0.42, and a score of about 0.14.
          float areaRatio = (float)previewWidth * 1.0F / (float)previewHeight / ((float)want.width * 1.0F / (float)want.height);
          
          if(areaRatio < 1.0F) {
            areaRatio = 1.0F / areaRatio;
          }
          
          return overlapRatio * (1.0F / areaRatio / areaRatio / areaRatio);
        } 
        else {
          return 0.0F;
        } 
      } 
    } 
  }
  
  @Override
  public final Rect computeOverlapRect(Size preview, Size want) {
    int scaledPreviewHeight;
    int wantHeight;
    int xShift;
    int yShift;
    Size scaledPreview;

    // The shifts are half the size difference per axis, centring the scaled preview on the wanted
    // area; scaled 1280x960 against 1280x720 gives yShift 120 and Rect(0, -120, 1280, 840), with
    // integer division truncating odd differences.
    switch(mode) {
      case 0: 
        scaledPreview = preview.fitInside(want);
        
        Log.i(
          "nl", 
          "Preview: " + preview + "; Scaled: " + scaledPreview + "; Want: " + want
        );
        
        scaledPreviewHeight = scaledPreview.width;
        wantHeight = want.width;
        xShift = (scaledPreviewHeight - wantHeight) / 2;
        yShift = (scaledPreview.height - want.height) / 2;
        
        return new Rect(
          -xShift, 
          -yShift, 
          scaledPreview.width - xShift, 
          scaledPreview.height - yShift
        );
        
      case 1: 
        scaledPreview = preview.fitOutside(want);
         
        Log.i(
          "nl", 
          "Preview: " + preview + "; Scaled: " + scaledPreview + "; Want: " + want
        );
        
        scaledPreviewHeight = scaledPreview.width;
        wantHeight = want.width;
        xShift = (scaledPreviewHeight - wantHeight) / 2;
        yShift = (scaledPreview.height - want.height) / 2;
        
        return new Rect(
          -xShift, 
          -yShift, 
          scaledPreview.width - xShift, 
          scaledPreview.height - yShift
        );
        
      // Without scaling, the rectangle is the whole wanted area at the origin.
      default: 
        return new Rect(0, 0, want.width, want.height);
    } 
  }
}
