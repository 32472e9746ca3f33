package com.cytatia.onlinered.bean.shop;

/**
 * A product's specifications as the add-to-cart dialog lists them; they are a product detail's
 * specifications, so DialogShopListAdapter can show them.
 */
public class ShopCarDetailJson {

    public static class ShopCarClassity extends GoodShopDetailEntity.Specifications {
    }

    /**
     * A selectable specification value; GoodShopDetailEntity.SpecificationValues adds its name
     * and stock.
     */
    public static class ShopClassityBean {
        private String id;
        private boolean selected;

        public String getId() {
            return id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
