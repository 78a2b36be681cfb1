/*
 * Routes the result of an image pick back to an ImageSelectActivity: a chosen file goes to its
 * addCapturedFile, and a cancel is passed, with this callback, to ImageSelectUtils.handleCancel.
 */
package com.dorsalix.emall.Activity;

import java.io.File;

public final class ImageSelectCallback implements ImageSelectListener.Callback 
{
   private final ImageSelectActivity activity;
   
   public ImageSelectCallback(ImageSelectActivity activity)
   {
     this.activity = activity;
   }
   
   @Override
   public final void onFileSelected(File file)
   {
     activity.addCapturedFile(file);
   }
   
   @Override
   public void onCancel()
   {
     ImageSelectUtils.handleCancel(this);
   }
}
