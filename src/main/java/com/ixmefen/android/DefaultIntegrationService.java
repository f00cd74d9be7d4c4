package com.ixmefen.android;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixmefen.android.dependencies.ControlType;

import java.util.Calendar;

/**
 * Maps Android views and menu items onto the values reported in events.
 */
public class DefaultIntegrationService extends AbstractIntegrationService {

   private Handler mainHandler;


   /**
    * Determines if a {@code Handler} needs to be created and, if necessary, constructs one.
    */
   private synchronized Handler getMainHandler() {

      // Created lazily under the lock so only one Handler exists; it is bound to the main looper,
      // so posted tasks run on the UI thread.
      if (mainHandler == null) {
         mainHandler = new Handler(Looper.getMainLooper());
      }
      return mainHandler;
   }


   /**
    * Generates a path of the ancestors of a view. A '/' is written for each ancestor, followed by
    * its name if it has one.
    *
    * @param view The start of the ancestral hierarchy.
    * @return A string containing the concatenated names of the ancestors of {@code view}.
    */
   public static String namePathOf(final View view) {

      // The view itself is not part of the path; it starts at its parent.
      final ViewParent ancestor = view.getParent();

      return namePathOfParent(ancestor);
   }


   /**
    * Generates a path of ancestors. A '/' is written for each ancestor, followed by its name if it
    * has one.
    *
    * @param parent The start of the ancestral hierarchy.
    * @return A string containing the concatenated names of {@code parent} and its ancestors.
    */
   public static String namePathOfParent(ViewParent parent) {

      final StringBuilder viewNames = new StringBuilder();

      while (parent != null) {

         // A '/' is written even for ancestors with no name or that are not Views, so depth is
         // kept, e.g. a parent named "form" under an unnamed root gives "/form/".
         viewNames.append('/');

         if (parent instanceof View) {

            final String viewName = Utils.getViewText((View) parent);

            if (viewName != null) {
               viewNames.append(viewName);
            }
         }

         parent = parent.getParent();
      }

      return viewNames.toString();
   }


   /**
    * Generates a path of the ancestors of a view. A '/' is written for each ancestor, followed by
    * its title if it has one.
    *
    * @param view The start of the ancestral hierarchy.
    * @return A string containing the concatenated titles of the ancestors of {@code view}.
    */
   public static String idPathOf(final View view) {

      final ViewParent parent = view.getParent();

      return idPathOfParent(parent);
   }


   /**
    * Generates a path of ancestors. A '/' is written for each ancestor, followed by its title if
    * it has one.
    *
    * @param parent The start of the ancestral hierarchy.
    * @return A string containing the concatenated titles of {@code parent} and its ancestors.
    */
   public static String idPathOfParent(ViewParent parent) {

      final StringBuilder viewNames = new StringBuilder();

      while (parent != null) {

         viewNames.append('/');

         if (parent instanceof View) {

            final String viewName = Utils.getViewTitle((View) parent);

            if (viewName != null) {
               viewNames.append(viewName);
            }
         }

         parent = parent.getParent();
      }

      return viewNames.toString();
   }


   /**
    * {@inheritDoc}
    *
    * @see #isExcludedView(View)
    */
   @Override
   public
   boolean isExcludedUrl(final String className) {

      // A prefix match on the class name, so any class in these packages is excluded.
      return
               (className.startsWith("com.android")) ||
               (className.startsWith("android.view")) ||
               (className.startsWith("android.widget")) ||
               (className.startsWith("android.support.design")) ||
               (className.startsWith("com.google.android.material")) ||
               (className.startsWith("androidx.appcompat.widget.SwitchCompat")) ||
               (className.startsWith("androidx.appcompat.widget.SwitchCompat"));
   }


   /**
    * {@inheritDoc}
    *
    * @see #isExcludedUrl(String)
    */
   @Override
   public
   boolean isExcludedView(final View view) {

      // Subclasses match too; CheckBox, RadioButton and other CompoundButtons extend Button.
      return
               view instanceof Button
               ||
               view instanceof ImageButton;
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public void postToMainThread(final Runnable task) {

      getMainHandler().post(task);
   }

   @Override
   void requestPermissions(String[] cookieList, String cookieJar) {

      // Does nothing unless there is a non-empty cookie string and at least one domain.
      if (cookieJar != null && !cookieJar.isEmpty() && cookieList != null
               && cookieList.length > 0) {

         final CookieManager cookieManager = CookieManager.getInstance();

         if (cookieManager != null) {

            cookieManager.setAcceptCookie(true);
            // The expiry is computed once, so every domain gets the same time.
            final Calendar expiration = Calendar.getInstance();

            /* The cookies expire after 30 days. */
            expiration.add(Calendar.DAY_OF_MONTH, 30);

            for (String cookieDomain : cookieList) {
               cookieManager.setCookie(cookieDomain, cookieJar + ";expires=" + expiration.getTime() + ";path=/");
            }
         }
      }
   }

   @Override
   public ControlType getMenuItemControlType(MenuItem item) {

      // Every menu item is reported as SELECT.
      return  (ControlType.SELECT);
   }


   @Override
   public ControlType getViewControlType(View view) {

      // Order matters: passwords are checked first; CompoundButton comes before Button, Button
      // before TextView, and ImageButton before ImageView, because each later type is a superclass
      // of the earlier one. Unmatched views give null.
      if (isPasswordField(view)) {
         return ControlType.PASSWORD;
      }

      if (view instanceof RatingBar) {
         return ControlType.SELECT;
      }

      if (view instanceof AdapterView
            || view instanceof ProgressBar
            || view instanceof DatePicker
            || view instanceof TimePicker) {
         return ControlType.SELECT;
      }

      // CompoundButtons other than checkboxes and radio buttons are reported as BUTTON.
      if (view instanceof CompoundButton) {

         if (view instanceof CheckBox) {
            return ControlType.CHECKBOX;
         }

         if (view instanceof RadioButton) {
            return ControlType.RADIO;
         }

         return ControlType.BUTTON;
      }

      if (view instanceof Button) {
         return ControlType.BUTTON;
      }

      if (view instanceof TextView) {
         return ControlType.TEXT;
      }

      if (view instanceof ImageButton) {
         return ControlType.BUTTON;
      }

      if (view instanceof ImageView) {
         return ControlType.IMAGE;
      }

      return null;
   }


   @Override
   public CharSequence getMenuItemTitle(MenuItem item) {

      return null;
   }


   @Override
   public CharSequence getViewText(View view) {

      // Returns the ancestors' name path, not the view's own text.
      return namePathOf(view);
   }


   @Override
   public CharSequence getMenuItemDescription(MenuItem item) {

      return null;
   }


   @Override
   public CharSequence getViewDescription(View view) {

      return idPathOf(view);
   }

   @Override
   public CharSequence getMenuItemHint(MenuItem item) {

      final int menuItemId = item.getItemId();

      // The numeric ID as text, or null when the item has none.
      return (menuItemId == View.NO_ID) ?
               null : Integer.toString(menuItemId);
   }


   @Override
   public CharSequence getViewHint(View view) {

      final Resources resources;

      final int resourceId = view.getId();

      // Views without an ID give null. IDs with no resource entry throw NotFoundException and fall
      // back to the number as text.
      if (resourceId == View.NO_ID) {
         return null;
      }

      try {
         resources = view.getResources();

         return resources.getResourceEntryName(resourceId);

      } catch (Resources.NotFoundException e) {
         // Falls back to the numeric ID below.
      }

      return Integer.toString(resourceId);
   }


   @Override
   public CharSequence getMenuItemName(MenuItem item) {

      return null;
   }


   @Override
   public CharSequence getViewName(View view) {
      // CompoundButton is a TextView, so it must be tested first; compound buttons report their
      // text, while other TextViews, plain buttons included, report their hint.
      if (view instanceof CompoundButton) {
         return Utils.toStringOrNull(((CompoundButton)view).getText());

      } else if (view instanceof TextView) {
         return Utils.toStringOrNull(((TextView)view).getHint());

      }
      return null;
   }


   @Override
   public CharSequence getViewContentValue(View view) {

      final ViewParent parent = view.getParent();

      // The content value is the parent's resource name, or null when the parent is not a View.
      return (parent instanceof View) ? getViewHint((View) parent) : null;
   }


   @Override
   public CharSequence getObjectLabel(Object element) {

      return Utils.getSupportLibrary().getText(element);
   }


   @Override
   public CharSequence getMenuItemValue(MenuItem item) {

      return Utils.toStringOrNull(item.getTitle());
   }

   @Override
   public CharSequence getViewValue(View view) {

      // Masked before any type check so a password's text is never returned.
      if (isPasswordField(view)) {
         return "***";
      }

      // CompoundButton must precede Button, Button must precede TextView, and RatingBar must
      // precede ProgressBar, since each later type is a superclass of the earlier one.
      if (view instanceof Spinner) {
         final Object selectedItem = ((Spinner)view).getSelectedItem();
         return Utils.toStringOrNull(selectedItem != null ? selectedItem.toString() : null);

      }

      else if (view instanceof CompoundButton) {
         return Utils.booleanToString(((CompoundButton)view).isChecked());

      }

      else if (view instanceof Button) {
         // The pressed state at the moment of the call.
         return Utils.booleanToString(((Button)view).isPressed());
      }


      else if (view instanceof TextView) {
         return Utils.toStringOrNull(((TextView)view).getText());

      }

      else if (view instanceof RatingBar) {
         return String.valueOf(((RatingBar)view).getRating());

      }

      else if (view instanceof ProgressBar) {
         return String.valueOf(((ProgressBar)view).getProgress());

      }
      else {
         // Other view types are logged and give null.
         Celebrus.getLogger().logWarning("Unhandled View class ["
                  + view.getClass() + "]");

         return null;
      }
   }


   @Override
   public String getListItemText(Object clickedElement,
                                 int position) {

      return Utils.getSupportLibrary().formatLabel(clickedElement, position);

   }


   @Override
   public View findViewByName(final Activity activity,
                              final String name) {

      final View view;
      final int viewId;

      // getIdentifier returns 0 when no id resource has this name; the result is null when no view
      // in the activity carries the id.
      viewId = activity.getResources().getIdentifier(
               name,
               "id",
               activity.getPackageName());

      view = activity.findViewById(viewId);

      return view;
   }
}
