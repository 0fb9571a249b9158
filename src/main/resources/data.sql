-- Demo data of the user-management module.

insert into request_status values
    (0, 'Cancel'), (1, 'Draft'), (2, 'Waiting Head Approval'), (3, 'Waiting Final Approval'),
    (4, 'Approved'), (5, 'Rejected by Atasan'), (6, 'Rejected by Owner');

insert into employee values
    ('1001', 'Demo User', 'Staff Inventory', '1990-05-14', 'Permanent', 'Operations', 'Jakarta', 'Inventory',
     '021-5550101', '3', '0811000101', '301', 'demo.user@berkah.my.id'),
    ('1002', 'Siti Supervisor', 'Inventory Supervisor', '1984-11-02', 'Permanent', 'Operations', 'Jakarta', 'Inventory',
     '021-5550102', '3', '0811000102', '302', 'siti.supervisor@berkah.my.id'),
    ('1003', 'Owen Owner', 'Head of Operations', '1978-01-20', 'Permanent', 'Operations', 'Jakarta', 'Management',
     '021-5550103', '5', '0811000103', '501', 'owen.owner@berkah.my.id'),
    ('1009', 'Nobo Dy', 'Staff Sales', '1995-07-30', 'Contract', 'Sales', 'Bandung', 'Sales',
     '022-5550109', '1', '0811000109', '109', 'nobo.dy@berkah.my.id');

insert into fnd_user values
    (18620, 'DEMOUSER', 'Demo User', '2020-01-01', '2030-12-31', 'N', 90, '1001', 'demo.user@berkah.my.id'),
    (18621, 'SUPERVISOR', 'Siti Supervisor', '2019-03-01', '2030-12-31', 'N', 60, '1002', 'siti.supervisor@berkah.my.id'),
    (18622, 'OWNER', 'Owen Owner', '2018-01-01', '2030-12-31', 'N', 30, '1003', 'owen.owner@berkah.my.id'),
    (18623, 'NOBOSS', 'Nobo Dy', '2021-06-01', '2030-12-31', 'Y', 30, '1009', 'nobo.dy@berkah.my.id'),
    (18624, 'GUEST', 'Guest Without NIK', '2022-01-01', '2030-12-31', 'N', 30, null, null);

insert into responsibility values
    (1, 'UM ADMIN', 'User management administrator'),
    (2, 'INVENTORY USER', 'Inventory user'),
    (3, 'PURCHASING USER', 'Purchasing user'),
    (4, 'SALES USER', 'Sales user');

insert into user_responsibility values
    (18620, 1), (18620, 2), (18620, 3), (18620, 4),
    (18621, 1), (18621, 2), (18622, 1), (18623, 2), (18624, 2);

insert into ltr_level values (1), (2), (3);

insert into ltr_header (level_id, created_by, creation_date) values (1, 18622, '2024-01-10'), (2, 18622, '2024-01-10');
insert into ltr_detail (ltrhdr_id, responsibility_id) values (1, 1), (2, 2), (2, 3);

insert into gbu values
    (10, 'GBU-DST', 'Distribution', 2),
    (11, 'GBU-RTL', 'Retail', 2),
    (12, 'GBU-HO', 'Head Office', 1);

insert into sub_gbu values (100, 10, 'Distribution Java'), (101, 11, 'Retail West'), (102, 12, 'Head Office');

insert into bu values
    (200, 'BU-JKT', 'Jakarta Branch', 100),
    (201, 'BU-SBY', 'Surabaya Branch', 100),
    (202, 'BU-BDG', 'Bandung Store', 101),
    (203, 'BU-HO', 'Head Office', 102);

insert into warehouse values
    (760, 'WH-JKT-01', 'Jakarta Main Warehouse', 200),
    (761, 'WH-JKT-02', 'Jakarta Transit Warehouse', 200),
    (762, 'WH-SBY-01', 'Surabaya Warehouse', 201),
    (763, 'WH-BDG-01', 'Bandung Store Warehouse', 202),
    (764, 'WH-BDG-02', 'Bandung Back Store', 202),
    (765, 'WH-HO-01', 'Head Office Warehouse', 203);

insert into user_warehouse values
    (18620, 2, 760), (18620, 2, 762), (18620, 1, 765), (18621, 2, 763);

insert into trc_stock (wh_id, item_code, item_desc, qty) values
    (760, 'TRC-001', 'Tire Radial 175/65 R14', 120),
    (760, 'TRC-002', 'Tire Radial 185/60 R15', 80),
    (760, 'TRC-003', 'Inner Tube 14 inch', 45),
    (761, 'TRC-001', 'Tire Radial 175/65 R14', 10),
    (761, 'TRC-004', 'Valve Cap Set', 200),
    (762, 'TRC-002', 'Tire Radial 185/60 R15', 60),
    (763, 'TRC-001', 'Tire Radial 175/65 R14', 25),
    (764, 'TRC-005', 'Wheel Balancer Weight', 500);

insert into request_hdr (request_no, request_date, status_id, user_id, responsibility_id, req_mode, level_id, gbu_id, bu_id, login_mgr, email_mgr, mgr_by, mgr_date, owner_by, owner_date) values
    ('REQ-202601-00001', '2026-01-05', 4, 18620, 2, 'N', 2, 10, 201, 'SUPERVISOR', 'siti.supervisor@berkah.my.id', 18621, '2026-01-06', 18622, '2026-01-07'),
    ('REQ-202601-00002', '2026-01-12', 1, 18620, 2, 'N', 2, 10, 200, null, null, null, null, null, null),
    ('REQ-202601-00003', '2026-01-14', 2, 18620, 2, 'N', 2, 11, null, 'SUPERVISOR', 'siti.supervisor@berkah.my.id', null, null, null, null),
    ('REQ-202601-00004', '2026-01-15', 3, 18621, 2, 'R', 2, 10, 200, 'OWNER', 'owen.owner@berkah.my.id', 18622, '2026-01-16', null, null);
alter sequence request_no_seq restart with 5;

insert into request_dtl (request_hdr_id, bu_id, wh_id, gbu_id, sub_gbu_id, appr_flag) values (1, 201, 762, 10, 100, 'Y'), (2, 200, 761, 10, 100, 'N'),
    (3, 202, 763, 11, 101, 'N'), (3, 202, 764, 11, 101, 'N'), (4, 200, 760, 10, 100, 'Y'), (4, 200, 761, 10, 100, 'Y');
insert into request_sub_dtl (request_dtl_id, trc_id) select d.request_dtl_id, t.trc_id from request_dtl d join trc_stock t using (wh_id);
