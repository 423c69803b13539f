/*
 * Gson target for the categories answer of VideoService.getCategories; each Category's strings are
 * filled by key name.
 */
package app.ui.response;

import java.util.List;

/**
 * The video API's answer for categories.
 */
public class Data {
    /**
     * Left null when the answer has no categories key.
     */
    public List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {
        public String categoryId, categoryName, categoryImage;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryImage() {
            return categoryImage;
        }
    }
}
