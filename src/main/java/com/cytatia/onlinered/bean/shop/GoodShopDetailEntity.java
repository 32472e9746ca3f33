/*
 * Holds one product's detail on top of BaseJSON. Data groups the Product, its image list, its
 * Specifications and the wish-list users. Each Specifications pairs a named Specification with its
 * SpecificationValues. SpecificationValues extends ShopCarDetailJson.ShopClassityBean, so every
 * value also has an id and a selected flag. ShopCarDetailJson.ShopCarClassity extends
 * Specifications, which lets the same records serve the cart dialog.
 */
package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

import java.util.List;

/**
 * A product's detail page: the product, its pictures, its specifications and who wants it.
 */
public class GoodShopDetailEntity extends BaseJSON {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public boolean collected;// 是否已加入心愿单
        public int wishNumber;// 心愿单数量
        private int receiverId;
        private Product product;
        private List<String> imageList;
        private List<Specifications> specifications;
        private List<CollectUser> collectUserList;

        public int getReceiverId() {
            return receiverId;
        }

        public Product getProduct() {
            return product;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public List<Specifications> getSpecifications() {
            return specifications;
        }

        public List<CollectUser> getCollectUserList() {
            return collectUserList;
        }
    }

    public static class Product {
        private String id;
        private String name;
        private String image;
        /**
         * Price is text; parse it before any arithmetic.
         */
        private String price;
        private String sales;// 销量
        private String detail;// 详情（html）
        private String product_category_id;
        private int stock;
        public String identifier_id;// 商家标识
        public int advanceTime;// 预售天数
        public int canBuyNumber;
        public int limitNumber;// 限购数量
        public int disabled;
        /**
         * An int, so an unset value reads 0, not 1.
         */
        public int notJoinCart;// 1:不能加入心愿单

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getSales() {
            return sales;
        }

        public String getDetail() {
            return detail;
        }

        public String getProduct_category_id() {
            return product_category_id;
        }

        public int getStock() {
            return stock;
        }
    }

    public static class Specifications {
        /**
         * Public and mutable for the client; it starts false.
         */
        public boolean isSelect;
        private Specification specification;
        private List<SpecificationValues> specificationValues;

        public Specification getSpecification() {
            return specification;
        }

        public List<SpecificationValues> getSpecificationValues() {
            return specificationValues;
        }
    }

    public static class Specification {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SpecificationValues extends ShopCarDetailJson.ShopClassityBean {
        /**
         * Name and stock live here, while id and selected come from ShopClassityBean, so a value's
         * selection state is held in the parent class's field.
         */
        private String name;
        private int stock;

        public String getName() {
            return name;
        }

        public int getStock() {
            return stock;
        }
    }

    /**
     * Declares no fields, so an entry carries nothing beyond its place in the list, and only the
     * list's size is usable.
     */
    public static class CollectUser {
    }
}
